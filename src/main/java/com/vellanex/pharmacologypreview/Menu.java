/*
 * Runs the app's main menu screen. Each time it is created it compares the installed version code
 * with the stored one, clears the content, search and bookmark tables when they differ, then fills
 * MenuItems, CategoryItems, EduItems and SearchTable from raw XML resources and lists MenuItems as
 * a filterable, tappable list. The SharedPreferences values verCode, dbReady and searchdbReady are
 * the state these steps share. The order in onCreate matters: the version check has to run before
 * the inserts, and fillMenu reads what parsexml wrote. Toolbar buttons open pop-ups built in
 * onCreateDialog, whose buttons start other screens, open web or store pages, send feedback by
 * e-mail, or open and delete bookmarks. Static fields on Global carry signals between screens, and
 * onResume finishes this activity while one of them is still set.
 */
package com.vellanex.pharmacologypreview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Menu extends Activity {
	/**
	 * Given to the Facebook client built in onCreate and sent again as the app_id parameter of
	 * each feed post in LoginDialogListener.
	 */
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Dialog ids for showDialog; onCreateDialog switches on these values to build or show the
	 * matching dialog.
	 */
	private static final int DIALOG_BOOKMARKS_MENU = 1;
	private static final int DIALOG_BOOKMARKS_MENU1 = 2;
	private static final int DIALOG_SHARE_MENU1 = 3;
	private static final int DIALOG_SHARE_MENU2 = 4;
	private static final int DIALOG_TUTORIAL_SHOW = 5;
	private static final int DIALOG_PREVIEW_SHOW = 6;
	
	/**
	 * Filled by parsexml: mContents when mLevel is 1, mItems when it is 2.
	 */
	private List<ContentItem> mContents;
	private List<Item> mItems;

	/**
	 * Open cursor over the Bookmarks table, shared by the two bookmark dialogs and their click
	 * listeners; each opener closes any earlier cursor before replacing it, and
	 * delListItemClickListener and dismissListener close it and set it to null.
	 */
	private Cursor mCursor;
	/**
	 * Bookmark dialog currently on screen; the bookmark click listeners dismiss it and
	 * dismissListener clears it.
	 */
	private Dialog mDlg;
	private Activity mActivity;
	/**
	 * Maps the Bookmarks _title column to the text1 view of R.layout.row for both bookmark lists.
	 */
	private String[] col = new String[] { "_title"};
	private int[] to = new int[] { R.id.text1};

	private DBHelper myDBHelper = null;
	private SearchDBHelper mySearchDBHelper = null;
	private Context mContext;
	private ListView mListView;
	/**
	 * Navigation pop-up from the DIALOG_SHARE_MENU1 case; gototutorial, gotoflashnavigation and
	 * gotoquiz dismiss it before acting.
	 */
	private AlertDialog dialog;
	/**
	 * MenuItems._type of each list row, in the same order as views.
	 */
	private List<Integer> type;
	private ListView mLV;
	private AlertDialog alertpreview;
	/**
	 * Name of the SharedPreferences file holding verCode, dbReady and searchdbReady.
	 */
	public static final String PREFS_NAME = "MyPrefs";
	private ComponentName cp;
	private Facebook mFacebook;
	/**
	 * Content depth: onCreate sets it to 1, parsexml picks its parsing branch from it, and
	 * listItemClickListener only acts when it is 1.
	 */
	private int mLevel;
	/**
	 * MenuItems._view of each list row; listItemClickListener sends views.get(row) as the view
	 * extra.
	 */
	private List<String> views;

	/**
	 * Pop-up from the DIALOG_SHARE_MENU2 case; each of its four button listeners dismisses it
	 * first.
	 */
	private AlertDialog dialogshare;
	/**
	 * App label read by resource name in onCreate and used in the Facebook post text and its
	 * toasts.
	 */
	private String mAppName;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.menu);

		cp  = this.getComponentName();
		
		Log.i("","fgdgd"+cp);
		

		Resources appR = getBaseContext().getResources();

		myDBHelper = new DBHelper(getApplicationContext());
		mySearchDBHelper = new SearchDBHelper(getApplicationContext());

		mContext = this;
		// Looks up the string resource named app_name by name. getIdentifier yields 0 when no such
		// string exists, and getText then throws Resources.NotFoundException. The concatenation
		// turns the CharSequence into a String.
		mAppName = "" + appR.getText(appR.getIdentifier("app_name", "string",getBaseContext().getPackageName()));
		ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);
		// Removes the button's background so only its image shows.
		mBtn.setBackgroundDrawable(null);
	   	mBtn.setOnClickListener(takeToQuizmineapps);
	   	
	   	ImageButton imBtn = (ImageButton) findViewById(R.id.navigation);
	   	imBtn.setOnClickListener(share);
	   	
	   	ImageButton imBtn1 = (ImageButton) findViewById(R.id.sharefeature);
	   	imBtn1.setOnClickListener(emaillistener);
	   	
	   	ImageButton imBtn2 = (ImageButton) findViewById(R.id.searchbtn);
	   	imBtn2.setOnClickListener(searchclicklistener);
	   	
	   	ImageButton imBtn3 = (ImageButton) findViewById(R.id.Bookmarks);
	   	imBtn3.setOnClickListener(bookmarksclicklistener);
	   	
	   	ImageButton imBtn4 = (ImageButton) findViewById(R.id.home);
	   	imBtn4.setOnClickListener(homeexit);
	   	
	   	mActivity = this;
	   	mFacebook = new Facebook(APP_ID);
	   	// Must be set before parsexml runs, since parsexml only inserts rows for levels 1 and 2.
	   	mLevel = 1;
		
	      /*
         * Get existing access_token if any
         */
        SessionStore.restore(mFacebook, this.getBaseContext());

        // Not behind dbReady(): DictionaryMenu1 and NewClassFlash write that flag too, and rows
        // already stored keep their _id, so a second fill inserts nothing.
        HandleVersionChange();
        // Both parse steps set dbReady to true only when nothing in them threw; a failure is just
        // logged and leaves the flag as it was.
        parsexml();
        parsemoreeduXML();
        buildSearchDB();
        // Runs last so the list shows the rows just inserted.
        fillMenu();
	}
	
	/**
	 * Builds the main list from the MenuItems table. The views and type lists are filled in cursor
	 * order, so index n in each matches the entry whose "row" is n. listItemClickListener relies on
	 * this when it reads views.get(position).
	 */
	private void fillMenu() {

		// A fresh helper replaces the one made in onCreate; both are built on the application
		// context.
		myDBHelper = new DBHelper(getApplicationContext());
        SQLiteDatabase db = myDBHelper.getReadableDatabase();
        Log.i("a1","a1");
        // No order clause is given, so the list shows rows in whatever order SQLite returns them.
        Cursor cr = db.query("MenuItems",
            new String[] { "_title", "_view", "_type"},
            null, null, null, null, null);

        views = new ArrayList<String> (cr.getCount());
        type = new ArrayList<Integer> (cr.getCount());
        List<Map<String, Object>> titles = new ArrayList<Map<String, Object>>(cr.getCount());

        // On an empty table moveToFirst returns false and the loop below runs zero times, leaving
        // an empty list.
        cr.moveToFirst();
        Intent in = getIntent();
        Log.i("patentref","inside fillMenu "+cr.getCount());
        Log.i("strengthAnattomy","inside fillMenu " +cr.getCount());
        
        // Each pass reads the current row and then advances; both branches call moveToNext, so
        // every row is read exactly once.
        for (int i = 0; i < cr.getCount(); ++i) {
        	Log.i("a2"," "+cr.getString(0)+" "+cr.getString(1)+" "+cr.getString(2));
        	Map<String, Object> data = new HashMap<String, Object>();
            String stg = cr.getString(0);
            data.put("text", stg);
            data.put("row", i); // the index into views, still known when the list is filtered
            Log.i("devtag"," "+stg);
            views.add(cr.getString(1));
            type.add(cr.getInt(2));
            
            int no=1;
            // getIdentifier returns 0 when no drawable named quiz exists. The id is stored as a
            // string because SimpleAdapter binds a string to an image view by parsing it as a
            // resource id.
            int id1 = getResources().getIdentifier ("quiz", "drawable", getPackageName());
            
            // Only rows whose _type is 1 get an image. The other rows get an empty "im", which
            // shows nothing; the list's filter reads every bound key as text.
            if(cr.getInt(2)== no){
            
            data.put("im", "" + id1);
            titles.add(data);
            
            cr.moveToNext();
            
            }
        	else
            {
            	Log.i("a3"," "+id1);
            	data.put("im", "");
            	titles.add(data);
            	cr.moveToNext();
            }
        } 
      	
        // Binds text to text1 and im to im in R.layout.row1; the row key is not bound to any view
        // and is only read back in listItemClickListener.
        SimpleAdapter listadap = new SimpleAdapter(this,titles,R.layout.row1,new String[]{"text","im"},new int[]{R.id.text1,R.id.im});
      
        
        mLV = (ListView) findViewById(R.id.list2);
        mLV.setAdapter(listadap);
        Log.i("fiklkl"," ");
        
        mLV.setTextFilterEnabled(true);
        
       
        mLV.setOnItemClickListener(listItemClickListener);
        // The adapter keeps its own list of maps, so closing the cursor and database here does not
        // empty the list.
        cr.close();
        db.close();
    }

	/**
	 * Returns the stored dbReady flag, or false if it was never written.
	 */
	private boolean dbReady() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		boolean ready = settings.getBoolean("dbReady", false);
        return ready;
    }

	/**
	 * Same as dbReady, for the searchdbReady flag.
	 */
	private boolean searchdbReady() {
        	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			boolean ready = settings.getBoolean("searchdbReady", false);
	    	return ready;
        
	    }
	/**
	 * Compares the stored verCode (0 when absent) with the installed versionCode. On any
	 * difference it drops and recreates the three content tables if dbReady was set, empties
	 * SearchTable if searchdbReady was set, always empties Bookmarks, then saves the new code and
	 * clears both flags. Example: stored 3 and installed 4 with both flags true clears everything
	 * and leaves verCode 4 with both flags false; a later launch at version 4 skips the whole
	 * block.
	 */
	private void HandleVersionChange() {
		PackageInfo pkgInfo;
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		PackageManager pkgMgr = getPackageManager();
		String pkgName;
	
		boolean searchdbready = settings.getBoolean("searchdbReady", false);
		boolean dbready = settings.getBoolean("dbReady", false);
	
		try {
	       pkgName = this.getPackageName();
	       // Looks up this app's own package; a NameNotFoundException is rethrown as a
	       // RuntimeException, which ends onCreate.
	       pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
	    } 
		catch (PackageManager.NameNotFoundException e) {
	       e.printStackTrace();
	       throw new RuntimeException(e);
	       // something very bad has happened
	    }

	    int lastVersion = settings.getInt("verCode", 0);
	    int currVersion = pkgInfo.versionCode;
	    if (lastVersion != currVersion) {
	    
	            if (dbready) {
	            SQLiteDatabase db = myDBHelper.getWritableDatabase();
	            Log.w("Example", "Upgrading database, this will drop tables and recreate.");
	            db.execSQL("DROP TABLE IF EXISTS MenuItems");
	            db.execSQL("DROP TABLE IF EXISTS EduItems");
	            db.execSQL("DROP TABLE IF EXISTS CategoryItems");
	            db.execSQL("CREATE TABLE MenuItems (_id INTEGER PRIMARY KEY,_level INTEGER,_title TEXT, _parent TEXT, _view TEXT, _type INTEGER );");
	            db.execSQL("CREATE TABLE EduItems (_id INTEGER PRIMARY KEY,_phrase TEXT,_name TEXT,_type TEXT, _logo TEXT, _appid TEXT);");
	            db.execSQL("CREATE TABLE CategoryItems (_id INTEGER PRIMARY KEY,_parent TEXT,_phrase TEXT,_icon TEXT);");
	            db.close();
	        }
	            
	         if (searchdbready) {
	            SQLiteDatabase db = mySearchDBHelper.getWritableDatabase();
	            // Only the rows are removed and the table itself stays, so buildSearchDB can
	            // refill it using the same ids.
	            db.delete("SearchTable",null,null);
	            
	            db.close();
	            
	            }
	        
	         // Bookmarks are emptied on every version change, whatever the two flags say.
	         BMDBHelper mydb = new BMDBHelper(mContext);
	         SQLiteDatabase db = mydb.getWritableDatabase();
	         db.delete("Bookmarks",null,null);
	         db.close();
	         mydb.close();
	       
	        
	        SharedPreferences.Editor editor = settings.edit();
	        editor.putInt("verCode", currVersion);
	        // Both flags are cleared here; the parse steps in onCreate set them back to true once
	        // they succeed.
	        editor.putBoolean("dbReady", false);
	        editor.putBoolean("searchdbReady", false);
	        editor.commit();
	    }
	}
	
	  /**
	   * Reads the moreapps raw XML into sets, each holding categories, each holding apps. Every
	   * category becomes a CategoryItems row under its set's title, and every app becomes an
	   * EduItems row under its category's title. Ids count up across all sets, starting at 1.
	   * Example: set S with category A (two apps) and category B (one app) gives CategoryItems 1
	   * (S, A) and 2 (S, B), EduItems 1 and 2 with phrase A, and EduItems 3 with phrase B.
	   */
	  private void parsemoreeduXML() {
		  
	  
	        try {
	        	
	        	MoreEduParser parser = new MoreEduParser();

	        	SQLiteDatabase db1 = myDBHelper.getWritableDatabase();
	        	SQLiteDatabase db2 = myDBHelper.getWritableDatabase();
	        	Log.i("the","value");
	        	int index = 1;
	        	int index2=1;
	        	int index3=1;
            	
            	
            	// One ContentValues per table is reused; every insert puts all of that table's
            	// keys again, so no value carries over from the previous row.
            	ContentValues values2 = new ContentValues();
            	ContentValues values3 = new ContentValues();
            	
            	InputStream is1 = this.getResources().openRawResource(R.raw.moreapps);
	        	List<EduSetItem> sets = parser.parseEduItems(is1);
	        	Log.e("Menu", "in parseeml case 1"); 
	        	for (EduSetItem set : sets) {
            	
	        	List<CategoryItem> categories = set.getCategoryItems();
            	if(categories.size()>0){
            	for (CategoryItem category : categories) 
            	{
            		values2.put("_id",index2);
            		values2.put("_parent",set.getTitle());
            		values2.put("_phrase", category.getTitle());
            		values2.put("_icon", category.getIcon());
            		db1.insert("CategoryItems", null, values2);
            		List<EduItem> edus = category.getEduItems();
            		// A category with no apps still gets its CategoryItems row and uses up an id.
            		if(edus.size()>0){
            		for (EduItem EI : edus)
            		{
            			
            			values3.put("_id",index3);
            			values3.put("_phrase",category.getTitle());
            			values3.put("_name", EI.getName());
            			values3.put("_type", EI.getType());
            			values3.put("_logo", EI.getLogo());
            			values3.put("_appid", EI.getAppId());
            			db2.insert("EduItems", null, values3);
            			index3++;
            		}
            		}
            		index2++;
            		
            	          	}
	        		}
         		index++;	
	        			}
            	
                   	
            db2.close();
	        db1.close();
	       
	        
	        // Reached only when nothing above threw; an exception jumps to the catch and leaves
	        // dbReady as it was.
	        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        	SharedPreferences.Editor editor = settings.edit();
        	editor.putBoolean("dbReady", true);
        	editor.commit();
        
	      
	 }catch (Throwable t) {    
		        // Any failure, such as a parse error, is only logged, and the menu then shows
		        // whatever rows the table already held.
		        Log.e("patentref", t.getMessage(), t);
	 }
	        
	}

	/**
	 * Parses the ui raw XML and inserts one MenuItems row per entry, numbering _id from 1. At
	 * level 1, each content item becomes a top-level row with an empty parent. At level 2, each
	 * item row is followed by its contents, which name that item as their parent and share the
	 * same counter: item X with two contents gives ids 1 (X), 2 and 3, and the next item starts at
	 * 4. Any other level inserts nothing but still sets dbReady.
	 */
	private void parsexml() {
		  
		  
        try {
        	
    	DomParser parser = new DomParser();
        SQLiteDatabase db = myDBHelper.getWritableDatabase();
        
        InputStream is = this.getResources().openRawResource(R.raw.ui);
    	int index = 1;
        // values is reused for every row, so any key not put again carries the previous row's
        // value into the next insert.
        ContentValues values = new ContentValues();
        switch (mLevel) {
              case 1:
                  mContents = parser.parseContents(is);
                  
                  Log.e("Menu", "in parseeml case 1");
                  for (ContentItem citem : mContents)
                  {
                        Log.e("Menu", "in parseeml adding " + citem.getTitle());
                  values.put("_id",index);
                  values.put("_title", citem.getTitle());
                  values.put("_parent", "");
                  values.put("_view", citem.getview());
                  values.put("_type", citem.getContentType());
                 
                  db.insert("MenuItems", null, values);
                  index++;
                  }
                  break;
              case 2:
                  mItems = parser.parseItems(is);
                  for (Item msg : mItems) {
                        values.put("_id",index);
                  values.put("_title", msg.getTitle());
                  values.put("_parent", "");
                  values.put("_view", "");
                  db.insert("MenuItems", null, values);
                  index++;
                  List<ContentItem> contents = msg.getContents();
                  for (ContentItem CI : contents) {
                        values.put("_id",index);
                  values.put("_title",CI.getTitle());
                  values.put("_parent", msg.getTitle());
                  values.put("_view",CI.getview());
                  values.put("_type", CI.getContentType());
                  db.insert("MenuItems", null, values);
                  index++;
                  }
                  }
                  break;
              default:
                  break;
            } // switch
    
        db.close();

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("dbReady", true);
        editor.commit();
        } catch (Throwable t) { 
            Log.e("patentref", t.getMessage(), t);
        }
    }
    /**
     * Parses the search raw XML into SearchTable rows (title, image, y location) numbered from 1,
     * then sets searchdbReady. After a version change the table has been emptied, so these ids are
     * free again.
     */
    private void buildSearchDB() {
    	 
        try {
            DomParser parser = new DomParser();
            int index = 1;
            
            ContentValues values = new ContentValues();
            List<SearchItem> SItems = parser.parse_search(this.getResources().openRawResource(R.raw.search));
            SQLiteDatabase db = mySearchDBHelper.getWritableDatabase();
            
            for (SearchItem msg : SItems)
            {
          
            	values.put("_id",index);
                values.put("_title", msg.getTitle());
                values.put("_image", msg.getImage());
                values.put("_yloc", msg.getYloc());
                db.insert("SearchTable", null, values);
                index++;
            	
            }
         
            db.close();

            SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean("searchdbReady", true);
            editor.commit();
            
        } catch (Throwable t) {
            Log.e("AndroidNews", t.getMessage(), t);
        }
    }


    View.OnClickListener quizhomelauncher = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// With only an action set, startActivity throws ActivityNotFoundException if no
			// activity is registered for it.
			Intent i = new Intent();
			i.setAction("com.pharmacologypreview.action.QUIZLAUNCH");
			startActivity(i);

		}
	};
	
	/**
	 * Opens the navigation pop-up built in the DIALOG_SHARE_MENU1 case.
	 */
	View.OnClickListener share = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			System.gc();
			showDialog(DIALOG_SHARE_MENU1);
			
		}
	};
	
	/**
	 * Sets three Global fields that onResume each treats as a signal to finish, then opens
	 * FlashFirst and finishes this activity.
	 */
	View.OnClickListener homeexit= new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			System.gc();
			Intent in = new Intent();
			Global.value=2;
			Global.id = 10; 
			Global.pa=1;
			in.setClass(mContext, FlashFirst.class);
			startActivity(in);
			finish();
		}
	};

	/**
	 * Passes the parent title More EDU Apps to CategoryEduMenu.
	 */
	View.OnClickListener takeToQuizmineapps= new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Intent in = new Intent();
			Log.i("readyfor", "fly");
			in.putExtra("parent", "More EDU Apps");
			in.setClass(mContext,CategoryEduMenu.class);
			startActivity(in);
			
		}
	};
	
	 /**
	  * Opens the store page for this app, with the details URI built from the app's own package
	  * name.
	  */
	 View.OnClickListener ratinglistner= new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
			 	String name = mActivity.getPackageName();		
			   	Log.i("devtag","res"+name);
				   	String url = "market://details?id="+name;
				   	Intent i1 = new Intent(Intent.ACTION_VIEW);
				   	i1.setData(Uri.parse(url));
				   	startActivity(i1);
			}
		};
	
	 /**
	  * Opens the share pop-up built in the DIALOG_SHARE_MENU2 case.
	  */
	 View.OnClickListener emaillistener= new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialog(DIALOG_SHARE_MENU2);	
			}
		};
		
	  	/**
	  	 * Offers delete or open through the DIALOG_BOOKMARKS_MENU list.
	  	 */
	  	View.OnClickListener bookmarksclicklistener= new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		
		System.gc();
		showDialog(DIALOG_BOOKMARKS_MENU);	
			
		}
	  	};

		/**
		 * Closes the share pop-up, then opens a web page in the browser.
		 */
		View.OnClickListener likeitclicklistener= new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			System.gc();
			dialogshare.dismiss();
			String url = "http://m.facebook.com/SampleStudyApps";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
					
		}
	};

	/* Opens the search screen */
	View.OnClickListener searchclicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
            Intent i = new Intent();
			System.gc();
			i.setAction("com.pharmacologypreview.action.SEARCH");
	   		startActivity(i);
		}
	};


	/**
	 * At level 1, rows 0 and 1, plus any row titled About Us or Help and Support, open the
	 * FORMULAE screen with that row's title and view; every other row shows the preview notice.
	 * Example: tapping row 4 titled About Us opens it, while tapping row 3 with any other title
	 * shows DIALOG_PREVIEW_SHOW. At other levels a tap does nothing.
	 */
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            Intent i = new Intent();
            // The list may be filtered: the tapped entry's own row is the position used below.
            position = (Integer) ((Map<String, Object>) parent.getItemAtPosition(position)).get("row");
			LinearLayout LL =(LinearLayout)v;
			// The title is read from the tapped row's text1 view, not from the map.
			TextView tv =(TextView) LL.findViewById(R.id.text1);
			int reqCode = 0;
               
            switch (mLevel) {
            case 1:
            	if(position < 2)
            	{
                    i.putExtra("title", tv.getText());
                    i.putExtra("view", views.get(position));
                    Log.e("patentref", "title =" + tv.getText() + "view =" + views.get(position));
                    System.gc();
                    i.setAction("com.pharmacologypreview.action.FORMULAE");
                    startActivityForResult(i, reqCode);
                    break;
            	}else {
            		// Exact string match against the shown title; any other title falls through to
            		// the preview notice.
            		if(tv.getText().equals("About Us") || tv.getText().equals("Help and Support"))
            		{
                        i.putExtra("title", tv.getText());
                        i.putExtra("view", views.get(position));
                        Log.e("patentref", "title =" + tv.getText() + "view =" + views.get(position));
                        System.gc();
                        i.setAction("com.pharmacologypreview.action.FORMULAE");
                        startActivityForResult(i, reqCode);
                        break;
            		}
            		else
            		{
            			showDialog(DIALOG_PREVIEW_SHOW);
            			break;
            		}
            	}
            	
            }
        }
	 };
	 	View.OnClickListener flashcard = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Log.i("readyfor", "fly");
			
		}
	};

	/**
	 * Closes the navigation pop-up and shows a message dialog instead of opening a screen.
	 */
	View.OnClickListener gotodictionary = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			
			AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int which) {
			        alertDialog.dismiss();
			        
			        
			      }
			});	
			alertDialog.setMessage("This Feature is Under Process...");
			alertDialog.show();
		}
	};

	/**
	 * Global.id 1 makes onResume finish this activity when it comes back to the foreground with
	 * the value still set.
	 */
	View.OnClickListener gotoquiz = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dialog.dismiss();
				Global.id = 1;
				startActivityForResult(new Intent("com.pharmacologypreview.action.QUIZMENU"), 1);
			
		}
	};

	/**
	 * Same as gotodictionary.
	 */
	View.OnClickListener gotophrase = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int which) {
			        alertDialog.dismiss();
			        
			        
			      }
			});	
			alertDialog.setMessage("This Feature is Under Process...");
			alertDialog.show();
		}
	};

	View.OnClickListener gotoslideshow = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int which) {
			        alertDialog.dismiss();
			        
			        
			      }
			});
			alertDialog.setMessage("This Feature is Under Process...");
			alertDialog.show();
		}
	};

	/**
	 * Opens FlashFirst but, unlike gotohome, leaves this activity on the back stack.
	 */
	View.OnClickListener gotomainmenu = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			System.gc();
			Intent in = new Intent();
			in.setClass(mContext, FlashFirst.class);
			startActivity(in);
		}
	};
	/**
	 * Global.id 2 is another value on which onResume finishes this activity.
	 */
	View.OnClickListener gotoflashnavigation = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dialog.dismiss();	
			Global.id= 2;
			startActivityForResult(new Intent("com.pharmacologypreview.action.NEWCLASSFLASH"), 1);
			
			
		}
	};
	/**
	 * Shows the tutorial notice through onCreateDialog.
	 */
	View.OnClickListener gototutorial = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			showDialog(DIALOG_TUTORIAL_SHOW);
		}
	};
	View.OnClickListener gotohome = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dialog.dismiss();
			
			System.gc();
			Intent in = new Intent();
			in.setClass(mContext, FlashFirst.class);
			startActivity(in);
			finish();
		}
	};
	
	 /**
	  * Closes the share pop-up, then opens this app's store page as ratinglistner does.
	  */
	 View.OnClickListener rating= new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			System.gc();
			dialogshare.dismiss();
		 	String name = mActivity.getPackageName();		
		   	Log.i("devtag","res"+name);
		   	String url = "market://details?id="+name;
		   	Intent i1 = new Intent(Intent.ACTION_VIEW);
		   	i1.setData(Uri.parse(url));
		   	startActivity(i1);
			
			}
	};

	 /**
	  * Builds a feedback e-mail whose body lists the app name, device model, upper-cased maker
	  * name and OS release, and lets the user pick a mail app through a chooser titled Contact Us.
	  */
	 View.OnClickListener email= new View.OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			dialogshare.dismiss();
			String appName = (String)getText(R.string.app_name);
			String subject = "Customer Feedback for "+appName;
			String emailAddress = "team@sample-study.example";
			String s = "Application Name: "+appName+"\n";
			String s1 = "Phone Model "+Build.MODEL+"\n";
			String s2 = "Phone Manufacturer: "+Build.MANUFACTURER.toUpperCase()+"\n";
			String s3 = "Software Version: "+Build.VERSION.RELEASE+"\n";
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			// EXTRA_EMAIL takes an array of recipients, even for a single address.
			emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
			emailIntent.setType("text/plain");
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(Intent.EXTRA_TEXT, "Hi,\n\n" + "My Device Specification\n"+s+s1+s2+s3);
			startActivity(Intent.createChooser(emailIntent, "Contact Us"));
		}
	};

	 
	 /**
	  * Closes the share pop-up and opens a video page in the browser or a matching app.
	  */
	 View.OnClickListener youtube = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.gc();
				dialogshare.dismiss();
			   	String url = "http://www.youtube.com/watch?v=_AQY5_ENhlM";
			   	Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
				}
		};

		/** Deletes the tapped bookmark. */
		AdapterView.OnItemClickListener delListItemClickListener = new AdapterView.OnItemClickListener() { 
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) { 
				// moveToFirst followed by move(position) lands on the tapped row, because the
				// list's positions follow cursor order.
				mCursor.moveToFirst();
				mCursor.move(position);
				Log.d("MySearchableActivity","view = "+mCursor.getString(2));
				Log.d("MySearchableActivity","yloc = "+mCursor.getString(3));
				Log.d("MySearchableActivity","title = "+mCursor.getString(0));
				BMDBHelper mydb;
				mydb = new BMDBHelper(mContext);
				SQLiteDatabase db = mydb.getWritableDatabase();
				// Deletes by the row's _id (column 0). The list is not refreshed; the dialog
				// closes right after, and the next open queries the table again.
				db.delete("Bookmarks","_id=?",new String[]{mCursor.getString(0)});
				db.close();
				mydb.close();
				// Setting mCursor to null before the dismissal means dismissListener finds nothing
				// left to close.
				mCursor.close();
				mCursor=null;
				mDlg.dismiss();
				mDlg = null;
				System.gc();
			} 
		}; 

	    /**
	     * Runs whenever a bookmark dialog closes; it releases the shared cursor and forgets the
	     * dialog.
	     */
	    DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		
			@Override
			public void onDismiss(DialogInterface dialog) {
				Log.e("Formulae.java", "onDismissListener called");
				if(mDlg != null) mDlg = null;
				if(mCursor != null) mCursor.close();
				mCursor = null;
				System.gc();
			}
		};

	    /** Opens the page of the tapped bookmark. */
		AdapterView.OnItemClickListener bookmarkClickListener = new AdapterView.OnItemClickListener() { 
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int yloc;
				
				Intent i = new Intent();
                i.putExtra("operation", 1);
				mDlg.dismiss();
				mCursor.moveToFirst();
				mCursor.move(position);
				// Column 2 (_image) is sent as the view extra and column 3 (_yloc) as an int yloc;
				// a non-numeric _yloc makes parseInt throw NumberFormatException before anything
				// starts.
				i.putExtra("view", mCursor.getString(2));
				yloc = Integer.parseInt(mCursor.getString(3));
                i.putExtra("yloc", yloc);
                Log.d("MySearchableActivity","view = "+mCursor.getString(2));
				Log.d("MySearchableActivity","yloc = "+mCursor.getString(3));
				Log.d("MySearchableActivity","title = "+mCursor.getString(1));
				DBHelper uidbhelper = new DBHelper(mContext);
				SQLiteDatabase db = uidbhelper.getReadableDatabase();
				// The title comes from the first MenuItems row with the same _view; with no match
				// a single space is sent instead.
				Cursor cr = db.query("MenuItems",
						new String[] { "_title"},
						"_view=?",
						new String[]{mCursor.getString(2)},
						null, null, null);
				cr.moveToFirst();
				if(cr.getCount() > 0) {
					i.putExtra("title", cr.getString(0));
				} else {
					i.putExtra("title", " ");
				}
				i.setAction("com.pharmacologypreview.action.FORMULAE");
				mCursor.close();
				cr.close();
				db.close();
				System.gc();
				startActivity(i);
			}
		};

	/**
	 * Builds dialogs for showDialog. The bookmarks menu and the preview notice are returned, so
	 * the activity keeps and reuses them. The two pop-ups and the tutorial notice are shown here
	 * directly and followed by a null return, so the activity keeps nothing for those ids and
	 * every showDialog call builds them again.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = null;
	    AlertDialog alert;


		switch(id) {
			case DIALOG_BOOKMARKS_MENU:
			  alert = new AlertDialog.Builder(mContext)
				. setTitle("Bookmarks menu")
				. setItems(new String[] {"Delete a Bookmark", "Go to a Bookmark"},
				    new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Log.e("Menu.java", "which = " + which);
						// Item 0 is Delete a Bookmark; any other index opens the list for going to
						// one.
						if (which == 0) {
							delbookmark();
						} else {
							showbookmarks();
						}
					}
				}).create();
	        return alert;

			case DIALOG_SHARE_MENU1:
		         LayoutInflater factory = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
				 final View textEntryView = factory.inflate(R.layout.feature, null);
				 builder = new AlertDialog.Builder(this);
				 builder.setView(textEntryView);
				 
				 ImageButton nav3 =(ImageButton)textEntryView.findViewById(R.id.tutorialnavigation);
				 nav3.setOnClickListener(gototutorial);
				 ImageButton nav4 =(ImageButton)textEntryView.findViewById(R.id.flashnavigation);
				 nav4.setOnClickListener(gotoflashnavigation);
				 ImageButton nav8 =(ImageButton)textEntryView.findViewById(R.id.quiznavigation);
				 nav8.setOnClickListener(gotoquiz);
				 // Stored so that the navigation listeners can dismiss this instance.
				 dialog=builder.create();
				 // requestWindowFeature has to come before the dialog's content is created, so it
				 // precedes show().
				 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setLayout(50 , 100);
                dialog.setCanceledOnTouchOutside(true);
                // With BOTTOM gravity, y is measured up from the bottom edge, so the pop-up sits
                // 35 pixels above the bottom-left corner.
                WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
                WMLP.x = 0;   //x position
                WMLP.y = 35;   //y position
                WMLP.gravity=Gravity.BOTTOM|Gravity.LEFT; 
                dialog.getWindow().setAttributes(WMLP);
                dialog.show();
	        break;

			case DIALOG_TUTORIAL_SHOW:
			  AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
			   alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int which) {
			        alertDialog.dismiss();
			        
			      }
		      });
			 
			  alertDialog.setMessage("You are already in Tutorial Section!");
		  	  alertDialog.show();
		  	  break;

			case DIALOG_SHARE_MENU2:
				  
				  LayoutInflater factoryshare = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
			      final View textEntryViewshare = factoryshare.inflate(R.layout.share, null);
			      AlertDialog.Builder buildershare = new AlertDialog.Builder(this);
			      buildershare.setView(textEntryViewshare);
			      ImageButton nav11 =(ImageButton)textEntryViewshare.findViewById(R.id.facebook);
			      nav11.setOnClickListener(likeitclicklistener);
				  ImageButton rate = (ImageButton) textEntryViewshare.findViewById(R.id.rate);
				  rate.setOnClickListener(rating);
				  ImageButton email1 =(ImageButton)textEntryViewshare.findViewById(R.id.emailmessage);
				  email1.setOnClickListener(email);
				  ImageButton you = (ImageButton) textEntryViewshare.findViewById(R.id.youtube);
				  you.setOnClickListener(youtube);
				  dialogshare=buildershare.create();
				  dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);
				  dialogshare.getWindow().setLayout(50 , 50);
				  dialogshare.setCanceledOnTouchOutside(true);
	              WindowManager.LayoutParams WMLP1 = dialogshare.getWindow().getAttributes();
	                WMLP1.x = 0;   //x position
	                
	                WMLP1.y = 35;   //y position
	                // Mirrors the first pop-up at the bottom-right corner, also 35 pixels up.
	                WMLP1.gravity=Gravity.BOTTOM|Gravity.RIGHT;
	                dialogshare.getWindow().setAttributes(WMLP1);
	                dialogshare.show();
				  break;
				  
			case DIALOG_PREVIEW_SHOW:
				
				// OK opens the full version's store page; Cancel does nothing beyond the dialog's
				// default dismissal.
				return new AlertDialog.Builder(mContext)
				.setMessage("This is a Preview Version of Application. For full access to the content , please purchase this application.")
				.setPositiveButton("OK",  new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
		        		String url = "https://market.android.com/details?id=com.vellanex.pharmacologyandroid";
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
			        }
			    })
			    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
			        }
			    })
				.create();

		default:
            break;
		}
		return null;
	}

	/**
	 * Shows every stored bookmark by title in a plain dialog, and a tap deletes it through
	 * delListItemClickListener. With no rows, the list gets no adapter and the title says none
	 * were found. The cursor stays in mCursor so the listener can read the tapped row from it.
	 */
	private void delbookmark() {
		System.gc();
		Log.e("Menu.java", "delbookmark ()");
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v1 = inflater.inflate(R.layout.bookmarks_dlg,
				null
			,false);
		mDlg = new Dialog(mContext);
		mDlg.setContentView(v1);
		mListView = (ListView)v1.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(delListItemClickListener);
        BMDBHelper mydb;
        mydb = new BMDBHelper(mContext);
		SQLiteDatabase db = mydb.getReadableDatabase();
		if(mCursor != null) mCursor.close();
		mCursor = db.query("Bookmarks",
				new String[]{"_id", "_title", "_image", "_yloc"},
				null, null, null, null, null);
		Log.d("MySearchableActivity","cursor size " + mCursor.getCount());
		if(mCursor.getCount() > 0) {
            // SimpleCursorAdapter needs an _id column in its cursor, so _id is queried along with
            // the title.
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor, col, to);
			mListView.setAdapter(adapter);
			db.close();
			mDlg.setTitle("Delete Bookmark");
		} else {
			mDlg.setTitle("No Bookmark found...!");
		}
		db.close();
		mydb.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);
	}
	
	/**
	 * Same as delbookmark, but a tap opens the bookmarked page through bookmarkClickListener.
	 */
	private void showbookmarks() {
		System.gc();
		LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v1 = inflater.inflate(R.layout.bookmarks_dlg,
				null
			,false);
		mDlg = new Dialog(mContext);
		mDlg.setContentView(v1);
		mListView = (ListView)v1.findViewById(R.id.dlglist);
		mListView.setOnItemClickListener(bookmarkClickListener);
        BMDBHelper mydb;
        mydb = new BMDBHelper(mContext);
		SQLiteDatabase db = mydb.getReadableDatabase();
		if(mCursor != null) mCursor.close();
		mCursor = db.query("Bookmarks",
				new String[]{"_id", "_title", "_image", "_yloc"},
				null, null, null, null, null);
		Log.d("MySearchableActivity","cursor size " + mCursor.getCount());
		if(mCursor.getCount() > 0) {
            SimpleCursorAdapter adapter = new SimpleCursorAdapter(mActivity, R.layout.row, mCursor, col, to);
			mListView.setAdapter(adapter);
			mDlg.setTitle("Saved Bookmarks");
		} else {
			mDlg.setTitle("No Bookmark found...!");
		}
		db.close();
		mydb.close();
		mDlg.show();
		mDlg.setOnDismissListener(dismissListener);
	}
		
	/**
	 * Checks the Global signals in a fixed order; on the first one still set, it finishes this
	 * activity and resets only that one, leaving later ones as they are. The order is flag, a, id
	 * (1, 2, 3, 10, 11, 20, 30, 40, 50), value 2, value1 5 then 3, val_id, pa. Example: id 10 with
	 * pa 1 finishes and resets id to 0 while pa stays 1. This also runs right after onCreate, so a
	 * signal left set elsewhere closes the menu at once.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.i("theisicde", "quiz"+Global.id);
		Log.i("isdie", "Menu"+Global.val_id);
		Log.i("theisicde", "quiz"+Global.value);
		Log.i("theisicde", "quiz"+Global.value1);
		if(Global.flag){
		Global.flag =false;
		finish();
		}
		else if (Global.a==1){
			finish();
			Global.a =0;
						
		}
		
		else if (Global.id==1) {
			
			
			finish();
			Global.id = 0;
			
			
		}
		else if (Global.id==2) {
			
			
			finish();
			Global.id = 0;
			
			
		}
		else if (Global.id==3) {
			
			
			finish();
			Global.id = 0;
			
			
		}
		else if (Global.id==10) {
			
			
			finish();
			Global.id = 0;
			
			
		}
		else if (Global.id==11) {
			
			
			finish();
			Global.id = 0;
			
			
		}
		else if (Global.id==20) {
			
			
			finish();
			Global.id = 0;
			
			
		}
		else if (Global.id==30) {
			
			
			finish();
			Global.id = 0;
			
			
		}
		else if (Global.id==40) {
			
			
			finish();
			Global.id = 0;
			
			
		}
		else if (Global.id==50) {
			
			
			finish();
			Global.id = 0;
			}
		else if(Global.value==2){
		finish();
		Log.i("The amenu", "claas value is "+Global.value);
		Global.value=1;
		}
		else if(Global.value1==5){
			finish();
			Log.i("The amenu", "claas value is "+Global.value);
			Global.value1=1;
			}
		else if(Global.value1==3){
			finish();
			Global.value1=1;
			}
		else if (Global.val_id==1) {
			
			
			finish();
			Global.val_id = 0;
			
			
		}
		else if (Global.pa==1) {
			
			
			finish();
			Global.pa= 0;
			
			
		}
		
	}

	//facebook
    @SuppressWarnings("deprecation")
	private void facebook()
    { 
    	// Opens the same web page as likeitclicklistener.
    	System.gc();
    	String url = "http://m.facebook.com/SampleStudyApps";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
    }
    /* For like it facebook dialog responses*/
	private final class LoginDialogListener implements Facebook.DialogListener {
        /**
         * On completion, posts a like message with a link, a picture and the app name to the
         * user's feed and shows a thank-you toast; a dialog error shows a retry toast, and a
         * Facebook error or a cancel is only logged.
         */
        public void onComplete(Bundle values) {
            Log.e("StudyApp-RefApp","Facebook login success");
            
                Bundle parameters = new Bundle();
                parameters.putString("app_id", APP_ID);
                parameters.putString("link", "http://www.sample-code.example/java.aspx"); 
                Log.e("ProjectReference","app name = " + mAppName);
                String message = "I like " + mAppName+ " from sample-study.example";
                parameters.putString("message",message);
                parameters.putString("picture", "http://www.sample-study.example/images/logo1.png");
                try {
                    // Any exception from the feed post is caught and shown as the retry toast
                    // instead of the thank-you.
                    mFacebook.request("me/feed", parameters, "POST");
                    Toast.makeText(mContext, "Thank You for supporting " + mAppName+ " by SampleStudy", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                	Toast.makeText(mContext, "Error occured while sharing with Facebook. Please try again.", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }

        public void onFacebookError(FacebookError error) {
            Log.e("StudyApp-RefApp","Facebook login error");
            }   
        
        public void onError(DialogError error) {
        	Toast.makeText(mContext, "Error occured while sharing with Facebook. Please try again.", Toast.LENGTH_LONG).show();
            Log.e("StudyApp-RefApp","Facebook login dialog error");
        }   
        
        public void onCancel() {
            Log.e("StudyApp-RefApp","Facebook login cancelled");
        }   
    }
}
