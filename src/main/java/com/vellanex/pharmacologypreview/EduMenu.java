package com.vellanex.pharmacologypreview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the EduItems rows whose _phrase equals the "parent" intent extra; clicking a row opens the
 * URI stored in its _appid column.
 */
public class EduMenu extends Activity  {
	private ListView mLV;
	private String[] col = {"_phrase"};
	private Cursor mCr,mSrchCr;
	private DBHelper mDBHelper;
	private int[] to = {R.id.text1};
	private Context mContext;
	private Dialog mDlg;
	private String mParent;
	
	// open the selected item's link, or show a notice for tablet items
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			Intent in = new Intent();
			// The list may be filtered, so the tapped entry's own row number is what the cursor
			// is walked to. The database is closed in fillMenu, so this relies on the cursor still
			// holding its rows.
			position = (Integer) ((Map<String, Object>) parent.getItemAtPosition(position)).get("row");
			mCr.moveToFirst();
			for ( int ii = 0; ii < position; ii++ ) mCr.moveToNext();
			Log.e("VoiceMenu", "clicked item =" + mCr.getString(2));
			Log.e("VoiceMenu", "image value =" + mCr.getString(3));
			String value = mCr.getString(3);
			Log.i("thevalue", "value ="+value);
			int currentapiVersion = Build.VERSION.SDK_INT;
			Log.i("gesrseger", ""+currentapiVersion);
			// Only on API level 11 exactly is the URI opened for every item, tablet-typed ones
			// included; on other levels a tablet item gets the notice instead.
			if (currentapiVersion == Build.VERSION_CODES.HONEYCOMB) {
			in.setData(Uri.parse(mCr.getString(3)));
			startActivity(in);
			} else if (mCr.getString(4).equalsIgnoreCase("tablet")) {
				final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
				  // dismiss button
	            alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog,int which) {
	            			alertDialog.dismiss();
	                    } } );
	           
	            alertDialog.setMessage("This Application is also Available for Android Tablet Version 3.0");
	            alertDialog.show();
			} else {
			// The Intent has no action set, only data, so the activity that is started depends on
			// how the URI resolves.
			in.setData(Uri.parse(mCr.getString(3)));
			startActivity(in);
			}
		}           
	};          

	// show the items belonging to the parent passed in the intent
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);  
        // mParent may be null if the extra is absent; it is used as the query argument and the
        // header text.
        mParent = getIntent().getStringExtra("parent");
        Log.i("mParent", ""+mParent);
        mContext = this;
        setContentView(R.layout.application); 
    	mDBHelper = new DBHelper(getApplicationContext());
        mLV = (ListView)this.findViewById(R.id.list2);
        TextView tv = (TextView)findViewById(R.id.header);
        tv.setText(mParent);
        fillMenu();
        mDlg = new Dialog(mContext);
    }

    // the click listener reads mCr for as long as the screen lives
    @Override
    protected void onDestroy() {
        mCr.close();
        super.onDestroy();
    }
    
 // populate the list view from the EduItems table
    private void fillMenu() 
    {
        SQLiteDatabase db;
        db = mDBHelper.getReadableDatabase();
    	// Column indexes used elsewhere follow this projection: 0 _phrase, 1 _name, 2 _logo, 3
    	// _appid, 4 _type.
    	mCr = db.query("EduItems", new String[] { "_phrase", "_name", "_logo", "_appid","_type" },  
            "_phrase=?", new String[] {mParent}, null, null, null);
        List<Map<String, Object>> fillMaps = new ArrayList<Map<String, Object>>(mCr.getCount()); //  hold the image + text
        Map<String, Object> map; // wrapper for image + text
        mCr.moveToFirst();
        Log.i("eduitem", "inside fillMenu "+mCr.getCount());
        for( int ii = 0; ii < mCr.getCount(); ii++ )
        {
        	map = new HashMap<String, Object>();
			String col1 = mCr.getString(1); // read the item name from the database table
			map.put("text1", col1); // add the text to the wrapper
			// _logo is looked up by name as a drawable of this package; an unknown name gives 0,
			// so the row shows no image.
			int iconId = mContext.getResources().getIdentifier(mCr.getString(2), "drawable", mContext.getPackageName());
			Log.i("eduitem", "inside fillMenu "+iconId);
			map.put("im", "" + iconId); //add the image to the wrapper, as text, which the list's filter reads
			map.put("row", ii); // the cursor row, still known when the list is filtered
			Log.i("a3", " "+iconId);
			fillMaps.add(map); //add the merged wrapper to the list of pairs
			mCr.moveToNext(); //  move to the next database record
        }
        // set up the wrapper class for the number of elements
        SimpleAdapter listadap = new SimpleAdapter(this, fillMaps, R.layout.row1,
              new String[] {"text1", "im" }, 
              new int[] {R.id.text1, R.id.im });
        mLV = (ListView)this.findViewById(R.id.list2); // identify the ListView
        mLV.setAdapter(listadap); /// fill the ListView with the list of fillMaps using the bindings of listadap
        mLV.setTextFilterEnabled(true); // enable text filtering of the list
        mLV.setOnItemClickListener(listItemClickListener);
        // Closing the database here happens after the list is built; the cursor mCr is still read
        // by the click listener afterwards.
        db.close();
        
    }

   
}
