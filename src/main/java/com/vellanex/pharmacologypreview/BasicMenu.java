/*
 * Shows one level of a menu read from the MenuItems table. The menu key arrives as the "head"
 * intent extra, becomes the screen header, and selects the rows whose _parent equals it. fillMenu
 * copies those rows into three parallel lists (titles, views, type) and binds titles to a
 * filterable list. A tap maps back to its row and, by the row's type, starts either the formulae
 * action with the row's title and view, for type 0, or the quiz home action with the view text as
 * its id, for type 1.
 */
package com.vellanex.pharmacologypreview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BasicMenu extends Activity {
	
	
	private ListView mLV;
	private List<String> views;
	private List<String> titles;
	private List <Integer> type;
	private String mHead;
	private Context context;
    /**
     * mHead is read before fillMenu because the query selects rows by it, and the header and list
     * are looked up only after setContentView, since both live in the menu2 layout.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mHead = getIntent().getStringExtra("head");
        setContentView(R.layout.menu2);
        
        TextView tv = (TextView)findViewById(R.id.header);
        tv.setText(mHead);
        fillMenu();
    }   
    
    /**
     * Position becomes the tapped title's index in titles, which the list's filter leaves whole,
     * and indexes type and views directly, so both lists must stay in the same order as titles.
     */
    AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener(){

    	public void onItemClick(AdapterView<?> parent, View v,
    			int position, long id) { 
    		// indexOf returns the first match, so if two rows share a title, tapping either one
    		// uses the first row's view and type.
    		position = titles.indexOf(parent.getItemAtPosition(position));
    		int tempItemType = type.get(position);
    		Intent i = new Intent();
    		int reqCode = 0;

    		// The cast holds because simple_list_item_1 rows are single TextViews.
    		TextView tv = (TextView)v;
    		// Only types 0 and 1 launch anything; a row with any other _type value ignores the
    		// tap.
    		if (tempItemType == 0){
    			// getText returns a CharSequence, so the title goes in through the CharSequence
    			// overload of putExtra.
    			i.putExtra("title", tv.getText());
        		i.putExtra("view", views.get(position));
        		Log.e("patentref","title ="+tv.getText() + "view =" + views.get(position));
        		System.gc();
        		i.setAction("com.pharmacologypreview.action.FORMULAE");
        		
        		startActivityForResult(i,reqCode);
        		return;

    		}else if (tempItemType == 1){
    			//Quiz item: open the quiz home screen for it
    			Intent intent = new Intent();

    			// This launch uses startActivity, so nothing comes back, unlike the type 0 branch.
    			intent.setAction("com.pharmacologypreview.action.QUIZHOME");
    			intent.putExtra("name", tv.getText());
				intent.putExtra("id", views.get(position));
				startActivity(intent);
    		}
    
    	}    
    };
    

    
    /**
     * Walks the cursor once and adds columns 0, 1 and 2, in the order of the projection, to the
     * three lists, so one index names one row in each. For example, with three matching rows,
     * titles.get(2), views.get(2) and type.get(2) all come from the third row.
     */
    private void fillMenu(){
    	DBHelper myDBHelper = new DBHelper(getApplicationContext());
    	SQLiteDatabase db = myDBHelper.getReadableDatabase();
	    	
    	// No orderBy is given, so the menu shows the rows in whatever order SQLite returns them.
    	Cursor cr=db.query("MenuItems",new String[] {"_title","_view" , "_type"}, "_parent=?", new String[] {mHead}, null, null, null);
    	
    	titles = new ArrayList<String>(cr.getCount());
    	views = new ArrayList<String>(cr.getCount());
    	type = new ArrayList<Integer>(cr.getCount());
    	// With no matching rows, moveToFirst fails, the loop runs zero times, and the list is
    	// empty.
    	cr.moveToFirst();
    	Log.i("patentref","inside fillMenu "+cr.getCount());
    	
    	for (int i=0;i<cr.getCount();i++){
    		titles.add(cr.getString(0));
    		views.add(cr.getString(1));
    		type.add(cr.getInt(2));
    		cr.moveToNext();
    	}
    	
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, titles);
    	
    	
    	mLV = (ListView) findViewById(R.id.list2);
        mLV.setAdapter(adapter);
        mLV.setTextFilterEnabled(true);
        mLV.setOnItemClickListener(listItemClickListener);
    	
    	// The adapter holds the titles list rather than the cursor, so the list stays usable once
    	// the database and cursor are closed.
    	db.close();
    	cr.close();
    }





    
}
