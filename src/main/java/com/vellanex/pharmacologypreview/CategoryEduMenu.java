/*
 * Lists every row of the CategoryItems table with its phrase and an icon resolved from a drawable
 * name, under a header taken from the "parent" intent extra. fillMenu builds one map per row,
 * keyed text1 and im, which a SimpleAdapter binds to the row1 layout; the list is filterable.
 * Tapping a row starts EduMenu with that row's text as its own "parent" extra, so the chosen
 * category becomes the next screen's key. The cursor from fillMenu stays in mCr for the life of
 * the activity.
 */
package com.vellanex.pharmacologypreview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

public class CategoryEduMenu extends Activity {
	private ListView mLV;
	private Context mContext;
	private Cursor mSrchCr;
	private String mParent;
	private String[] col={"_phrase"};
	private Cursor mCr;		
	private Dialog mDlg;
	private DBHelper mDBHelper;
    private int[] to={R.id.text1};
    private List<Map<String,Object>> titles;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParent = getIntent().getStringExtra("parent");
        Log.i("res","msg");
        if (mParent == null) finish();
        mContext = this;
               
        setContentView(R.layout.application);
                
        // mDBHelper must exist before fillMenu runs, because fillMenu opens the database through
        // it.
        mDBHelper = new DBHelper(getApplicationContext()); 
        mLV = (ListView)findViewById(R.id.list2);
        TextView tv = (TextView)findViewById(R.id.header);
        tv.setText(mParent);
        
        fillMenu();
        mDlg = new Dialog(mContext);
        
    }

    
    
    AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener(){

		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			Intent in = new Intent();
			
			// The click reads only the tapped entry, which the list's filter may have moved; the
			// database was closed in fillMenu, so mCr is not read here.
			mCr.moveToFirst();
			 
			 Log.i("dsdsds","dsdsd");
			 
			// The cast relies on the adapter's items being the maps built in fillMenu, where text1
			// holds the row's _phrase.
			in.putExtra("parent",(String) ((Map<String, Object>)parent.getItemAtPosition(position)).get("text1"));
			Log.i("mParent",""+((Map<String, Object>)parent.getItemAtPosition(position)).get("text1"));
			// setClass names EduMenu in this app directly, rather than going through an intent
			// action.
			in.setClass(mContext, EduMenu.class);
			
			Log.i("ready","msg");
			startActivity(in);
		}
    	
    };
    
    private void fillMenu(){
    	SQLiteDatabase db = mDBHelper.getReadableDatabase();
    	// A null selection returns every category row whatever mParent is, since mParent only
    	// labels the header. The columns are read by index below, so _phrase is 2 and _icon is 3.
    	mCr=db.query("CategoryItems",new String[]{"_id","_parent", "_phrase", "_icon"},null,null,null,null,null);
    	
    	titles=new ArrayList<Map<String,Object>>(mCr.getCount());
    	mCr.moveToFirst();
    	Log.i("patentref","inside fillMenu "+mCr.getCount());
    	
    	for (int i=0;i<mCr.getCount();i++){
    		Map<String,Object> data = new HashMap<String, Object>();
    		String stg=mCr.getString(2);
    		data.put("text1",stg );
    		//icon column holds a drawable resource name
    		int id1 = mContext.getResources().getIdentifier(mCr.getString(3),
					"drawable",
					mContext.getPackageName());
    	
        			data.put("im", "" + id1); // as text, which the list's filter reads
    		
    		Log.i("a3"," "+id1);
    		titles.add(data);
    		mCr.moveToNext();
    	}

    	// Keys and view ids pair up by position: text1 goes to R.id.text1 and im to R.id.im. For
    	// an ImageView, SimpleAdapter treats a string value first as an image resource id.
    	SimpleAdapter listadap = new SimpleAdapter(this, titles,
                R.layout.row1, new String[] { "text1", "im" },
                new int[] { R.id.text1, R.id.im });
    	mLV = (ListView)findViewById(R.id.list2);
        mLV.setAdapter(listadap);
        mLV.setTextFilterEnabled(true);
        mLV.setOnItemClickListener(listItemClickListener);
    	
    	// mCr is left open after the database closes, until onDestroy.
    	db.close();
    }

    @Override
    protected void onDestroy() {
        // Closing here pairs with the query in fillMenu, before the activity finishes tearing
        // down.
        mCr.close();
        super.onDestroy();
    }
    
}
