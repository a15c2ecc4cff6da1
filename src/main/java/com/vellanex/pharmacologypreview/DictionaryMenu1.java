/*
 * Shows a dictionary menu: titles from the MenuItems table fill one list, and the phrases under a
 * chosen title fill a second list. A search dialog covers all phrases. On create it checks the
 * stored version code and clears the old tables after an upgrade. It then parses the raw
 * dictionary and more-apps XML resources into SQLite and records readiness in the MyPrefs
 * preferences. If both parses leave dbReady false, a background thread parses again and posts to
 * handler, which fills the menu on the UI thread. Clicking a title requeries VoiceItems into mCr;
 * clicking a phrase finds its row in mCr and starts Voice with that row's fields.
 */
package com.vellanex.pharmacologypreview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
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

public class DictionaryMenu1 extends Activity {	
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	private static final int DIALOG_BOOKMARKS_MENU = 1;
	/**
	 * Id passed to showDialog by the share button; onCreateDialog switches on it to build the
	 * share chooser.
	 */
	private static final int DIALOG_SHARE_MENU = 2;
	private Activity mActivity;
	private Context mContext;
	private Dialog mDlg;
	/**
	 * Cursor shared by fillMenu, fillmenu1 and both click listeners; after fillmenu1 or a title
	 * click it stays open and holds the phrases shown in list3, which listItemClickListener1
	 * reads.
	 */
	private Cursor mCr;
	/**
	 * Cursor behind the search dialog's list, replaced on every text change and closed and nulled
	 * when the dialog is dismissed.
	 */
	private Cursor mSrchCr;
	private List<Map<String, Object>> mListData;
	private List<String> mViews;
	private List<Integer> mType;
	private ProgressDialog mProgDlg;
	private DictionaryDBHelper mDBHelper;
	private ListView mListView;
	private ListView mLV;
	private EditText mEditText;
	private Facebook mFacebook;
	private int mLevel;
	private String mAppName;
	
	/**
	 * col and to bind the _phrase column to R.id.text1 of R.layout.row for both search adapters.
	 */
	private String col[] ={"_phrase"};
	private int to[] ={R.id.text1};
	/**
	 * Created as a field, so it binds to the thread that constructs the activity and handleMessage
	 * runs on the UI thread; the loading thread sends message 0 here and the what value is not
	 * read.
	 */
	final Handler  handler =new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Dismiss the Dialog
			mProgDlg.dismiss();
			
			mLV =(ListView) findViewById(R.id.list2);
			fillMenu();
			
			// Without this assignment the search button would have no dialog to fill on the slow
			// path; the ready path creates it at the end of onCreate.
			mDlg = new Dialog(mContext);
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("inside","dictionarymenu");
		mContext = this;
		setContentView(R.layout.dictionary);
		initButtonListeners();

		//Facebook
		mActivity = this; // used in rating() and youtube()
		// The Facebook object is used by LoginDialogListener; SessionStore.restore then reloads
		// any saved session into it.
		mFacebook = new Facebook(APP_ID);
		mLevel = 1;

		// The app name is looked up by identifier at run time and kept in mAppName for the
		// Facebook message text.
		Resources appR = getBaseContext().getResources();
		CharSequence appName = appR.getText(appR.getIdentifier("app_name",
				"string", getBaseContext().getPackageName()));
		// Appending "" turns the resource CharSequence into a String.
		mAppName = appName + "";
		SessionStore.restore(mFacebook, getBaseContext());

		// create db helper object
		mDBHelper = new DictionaryDBHelper(getApplicationContext());
		// Check if version of program is changed
		HandleVersionChange();

		// Parse the xml into the DB
		parsexml();
		// Fills the CategoryItems and EduItems tables that the more-apps button's screen reads.
		parsemoreeduXML();

		// Both parse methods catch every Throwable, so dbReady is false here only if neither one
		// reached its commit.
		if (!dbReady())
		{
			// Indeterminate progress dialog; handler dismisses it once the worker thread has
			// parsed again.
			mProgDlg = ProgressDialog.show(this, "Loading", "Please Wait for few seconds...", true);
			Thread checkUpdate = new Thread() 
			{
				@Override
				public void run()
				{
					Log.e("SampleLearn-RefApp", " UI DB NOT READY");
				    parsexml();
					handler.sendEmptyMessage(0);
				}
            };
            checkUpdate.start();
		}
		else
		{
			// Ready path: list2 gets the titles, and list3 gets the phrases under "A" from
			// fillmenu1, which must follow fillMenu because fillMenu closes mCr at its end.
			mLV =(ListView) findViewById(R.id.list2);
			fillMenu();
			fillmenu1();
			mDlg = new Dialog(mContext);
		}
	}
	
		/**
		 * Wires the four image buttons; it needs setContentView to have run first, or findViewById
		 * finds none of them.
		 */
		void initButtonListeners(){
		ImageButton mBtn = (ImageButton)findViewById(R.id.otherapps);
		// Clearing the background leaves only the button's image visible.
		mBtn.setBackgroundDrawable(null);
		mBtn.setOnClickListener(takeToQuizmineapps);
		
		ImageButton imBtn = (ImageButton)findViewById(R.id.shareing);
		imBtn.setOnClickListener(share);
		
		ImageButton imBtn1 = (ImageButton)findViewById(R.id.email);
		imBtn1.setOnClickListener(emaillistener);
			
		ImageButton imBtn2 = (ImageButton)findViewById(R.id.searchbtn);
		imBtn2.setOnClickListener(searchclicklistener);
    	
		}
	
	/**
	 * Opens the share choice dialog built in onCreateDialog under DIALOG_SHARE_MENU.
	 */
	View.OnClickListener share = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			System.gc();
			DictionaryMenu1.this.showDialog(DIALOG_SHARE_MENU);
		}
	};
	
	/**
	 * Opens the Facebook page in whatever app handles an http ACTION_VIEW intent.
	 */
	View.OnClickListener likeitclicklistener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			
			String url = "http://m.facebook.com/SampleLearn";
	    	Intent i = new Intent(Intent.ACTION_VIEW);
	    	i.setData(Uri.parse(url));
	    	startActivity(i);
		}
	};
	
	
	/**
	 * Reuses the single mDlg, replacing its content on every click, and first lists every
	 * VoiceItems row; watcher then narrows the list as the user types.
	 */
	View.OnClickListener	 searchclicklistener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			// inflate the search layout and show it in the dialog
			LayoutInflater lf = (LayoutInflater) DictionaryMenu1.this.mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			
			View vg = lf.inflate(R.layout.search_dlg, null, false);
			
			
			mDlg.setContentView(vg);
			mListView =(ListView) vg.findViewById(R.id.dlglist);
			mEditText =(EditText) vg.findViewById(R.id.srchdlgtext);
			
			// now search within all phrases 
			mEditText.addTextChangedListener(watcher);
			
			SQLiteDatabase db = mDBHelper.getReadableDatabase();
			// The previous search cursor, if a dismiss has not already closed it, is closed before
			// the reference is replaced.
			if (mSrchCr != null)
			{
				mSrchCr.close();
			}
			
			mSrchCr =db.query("VoiceItems",new String[] { "_id", "_parent","_phrase","_image","_sound" },
					null,
					null,
					null, null, null);
			
			Log.d("MySearchableActivity","cursor size "+mSrchCr.getCount());
			SimpleCursorAdapter adapter = new SimpleCursorAdapter(mContext,R.layout.row,mSrchCr,col,to);
			mListView.setAdapter(adapter);
			db.close();
						
			mDlg.setTitle("Search Results...");
			mDlg.show();
			// The listener closes mSrchCr when the dialog goes away, so the cursor does not
			// outlive the dialog.
			mDlg.setOnDismissListener(dismissListener);
			return;
		}
	};
	
	
	/**
	 * Each edit runs a new query and swaps in a new adapter; beforeTextChanged and onTextChanged
	 * only log.
	 */
	TextWatcher watcher = new TextWatcher(){
	
		public void afterTextChanged(Editable s) {
			Log.d("MySearchableActivity","afterTextChanged text = "+s);
	    	System.gc();
	    	String word = s.toString();
	    	
	    	Log.d("MySearchableActivity","keyEvent wordlength ="+word.length());
	    
	    	// When Global.isForbidden returns true for the typed text, the list is emptied and no
	    	// query runs.
	    	if(Global.isForbidden(word))
	   		{
	    		mListView.setAdapter(null);	
	   		}
	    	else
	    	{		   			
	    		Log.d("MySearchableActivity","keyEvent word="+word);
	    		SQLiteDatabase db = mDBHelper.getReadableDatabase();
	    		// Closes the cursor behind the current adapter before a new cursor replaces it.
	    		mSrchCr.close();			
	    		// Empty text lists all phrases again, as the dialog showed when it opened.
	    		if (word.length()<1)
	 			{
	    			mSrchCr =db.query("VoiceItems",new String[] { "_id", "_parent","_phrase","_image","_sound" },
	    					null, null, null, null, null);
	 			}
	 			else 
	 			{
		 			// Typing "ka" queries _phrase LIKE "%ka%", which matches any phrase containing
		 			// ka anywhere; SQLite's LIKE ignores ASCII case, and % or _ typed by the user
		 			// act as wildcards.
		 			mSrchCr = db.query(
		 					"VoiceItems", new String[] {"_id","_parent", "_phrase","_image","_sound"}, 
		 					"(_phrase LIKE ?)",
		    				new String[] {"%"+word+"%"}, 
		    				null, null, null, null);
	 			}
	 			Log.d("MySearchableActivity","cursor size "+mSrchCr.getCount());
	 			SimpleCursorAdapter adapter ;
	 			adapter = new SimpleCursorAdapter(mContext,R.layout.row,mSrchCr,col,to);
	 			mListView.setAdapter(adapter);
	 			db.close();
	    	} 			
		}	

		public void beforeTextChanged(CharSequence s, int start,int count, int after) {
			Log.d("MySearchableActivity","beforeTextChanged text = "+s);
		}
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			Log.d("MySearchableActivity","onTextChanged text = "+s);
		}	
	};
	
	/**
	 * Nulling mSrchCr makes the null check in searchclicklistener skip the close on the next
	 * search.
	 */
	DialogInterface.OnDismissListener dismissListener =new DialogInterface.OnDismissListener(){
	 
		public void onDismiss(DialogInterface dialog) {
			Log.e("Formulae.java","onDismissListener called");
			if (mSrchCr != null)
				mSrchCr.close();
			mSrchCr =null;
		}
	};
	
	 
	/**
	 * Opens CategoryEduMenu with the extra "parent" set to "More EDU Apps".
	 */
	View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {
		public void onClick(View v) {
	 		Intent in = new Intent();
			Log.i("readyfor", "fly");

			in.putExtra("parent", "More EDU Apps");
			in.setClass(mContext, CategoryEduMenu.class);
			startActivity(in);
			 		
		}
	};
	
	/**
	 * Builds a feedback mail with the device model, the manufacturer in upper case and the Android
	 * release; createChooser lets the user pick the mail app.
	 */
	View.OnClickListener emaillistener = new View.OnClickListener() {
		public void onClick(View v) {
			// email collect stuff
			String appName = "Learn Greek";
			String subject = "Customer Feedback for " + appName;
			String emailAddress = "team@samplelearn.example";

			String appLine = "Application Name: " + appName + "\n";
			String modelLine = "Phone Model " + android.os.Build.MODEL + "\n";
			String manufacturerLine = "Phone Manufacturer: "
					+ android.os.Build.MANUFACTURER.toUpperCase() + "\n";
			String versionLine = "Software Version: "
					+ android.os.Build.VERSION.RELEASE + "\n";

			final Intent emailIntent = new Intent(
					android.content.Intent.ACTION_SEND);

			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { emailAddress });
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					"Hi,\n\nMy Device Specification\n" + appLine + modelLine
							+ manufacturerLine + versionLine);
			startActivity(Intent.createChooser(emailIntent, "Contact Us"));
		}
	};
	private void facebook()
	{
		System.gc();
		String url = "http://m.facebook.com/SampleLearn";
    	Intent i = new Intent(Intent.ACTION_VIEW);
    	i.setData(Uri.parse(url));
    	startActivity(i);
	}
	private void rating()
	{String url;
		System.gc();
		String res = mActivity.getPackageName();
		Log.i("sam", "res"+res);
		 url = "market://details?id=" + res;
		Intent ratingIntent = new Intent(Intent.ACTION_VIEW);
    	ratingIntent.setData(Uri.parse(url));
    	startActivity(ratingIntent);
	}
	private void youtube()
	{
		System.gc();
		String url = "http://www.youtube.com/watch?v=EXAMPLE0000";
    	Intent i = new Intent(Intent.ACTION_VIEW);
    	i.setData(Uri.parse(url));
    	startActivity(i);
	}
	/**
	 * For the share id it builds and shows the AlertDialog itself and returns null; the Activity
	 * then keeps no dialog for the id, so every showDialog call builds the chooser again.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		
		case DIALOG_SHARE_MENU: 
			// The array order fixes the which values in the click handler below: 0 is Facebook, 1
			// is YouTube, 2 is rating.
			final ShareItem[] items = { new ShareItem("Face Book", R.drawable.fbicon), 
			        new ShareItem("YouTube", R.drawable.youtubeimage), 
			
			        new ShareItem("Rating Application", R.drawable.rating)};
			ListAdapter adapter = new ArrayAdapter<ShareItem>(
			        this, 
			        android.R.layout.select_dialog_item, 
			        android.R.id.text1, 
			        items){
			            // Lets the superclass build the row, then puts the item's icon to the left
			            // of its text.
			            public View getView(int position, View convertView, ViewGroup parent) {
			                //User super class to create the View
			                View v = super.getView(position, convertView, parent);
			                TextView tv = (TextView)v.findViewById(android.R.id.text1);
			                tv.setCompoundDrawablesWithIntrinsicBounds(items[position].icon, 0, 0, 0);

			                //Add margin between image and text (support various screen densities)
			                int dp5 = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
			                // dp5 converts 5 dp to pixels, rounded: at density 1.5, 5 * 1.5 + 0.5
			                // = 8.0, giving 8 px.
			                tv.setCompoundDrawablePadding(dp5);

			                return v;
			            }
			        };


			new AlertDialog.Builder(this)
			        .setTitle("Share Appliction")
			        .setIcon(R.drawable.realsimple)
			        .setAdapter(adapter, new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int which) {
			               Log.e("Menu.java","which = "+ which);
			               // Any which other than 0 or 1 falls through to rating.
			               if (which==0)
			               {
			             	  facebook();
			               }
			               else  if (which==1)
			            	   youtube();
			               else 
			               { 
			 
			            	   rating();
			             
			               }
			            }
			        }).show();
			
			return null;
			
		
	
	  }
	return null;
	}
	/**
	 * Compares the stored verCode, which reads 0 when it was never saved, with the installed
	 * versionCode to detect a new install or an upgrade.
	 */
	private void HandleVersionChange()
	{
		SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		PackageManager pkgMgr = getPackageManager(); 
		boolean dbready =   settings.getBoolean("dbReady", false);
		boolean searchdbready =   settings.getBoolean("searchdbReady", false);
		PackageInfo pkgInfo;
		try {
			String pkgName = getPackageName();
			pkgInfo = pkgMgr.getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// The app's own package name is expected to resolve, so the checked exception is
			// rethrown unchecked.
			throw new RuntimeException(e);
		}

		int lastVersion = settings.getInt("verCode", 0);
		int currVersion = pkgInfo.versionCode; 
		SQLiteDatabase db = mDBHelper.getWritableDatabase();
		// Example: stored 3 and installed 4 clears both tables if dbReady was true, then stores 4
		// and sets both flags false; on a first install nothing is deleted, but verCode is still
		// written.
		if (lastVersion != currVersion)	{
			// if we have db from old version only then clear tables
			if (dbready) {
				db.delete("MenuItems", null, null);

				db.delete("VoiceItems", null, null);
			}
			db.close();

			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("verCode", currVersion);
			editor.putBoolean("dbReady", false);
			editor.putBoolean("searchdbReady", false);
			editor.commit();
		}
	}

	/**
	 * Reads the flag that both parse methods set on success and HandleVersionChange resets.
	 */
	private boolean dbReady()
	{
		boolean ready;
		SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		ready =  settings.getBoolean("dbReady", false);
		return ready;
	}
	
	
	private boolean searchdbReady()
	{
		boolean ready;
		SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
		ready =  settings.getBoolean("searchdbReady", false);
		return ready;
	}
		
	/**
	 * Parses R.raw.moreapps with MoreEduParser and writes one CategoryItems row per category and
	 * one EduItems row per app. Each EduItems row names its category through _phrase, set to the
	 * category title.
	 */
	private void parsemoreeduXML() 
	{
		try 
		{
			MoreEduParser parser= new MoreEduParser();
			// The tables live in menu.db, where CategoryEduMenu and EduMenu read them.
			DBHelper eduDBHelper = new DBHelper(getApplicationContext());
			SQLiteDatabase db1 = eduDBHelper.getWritableDatabase();
			SQLiteDatabase db2 = eduDBHelper.getWritableDatabase();
			Log.i("the","value");
			int index =1;
			int index2=1;
			int index3=1;
			// cv and cw are reused across rows; every key is put again on each pass, so no value
			// carries over from an earlier row.
			ContentValues cv = new ContentValues();
			ContentValues cw = new ContentValues();
			InputStream is = this.getResources().openRawResource(R.raw.moreapps);
			List<EduSetItem> sets = parser.parseEduItems(is);
			
			Log.e("Menu","in parseeml case 1");
			for (EduSetItem set : sets) 
			{
				List<CategoryItem> categories = set.getCategoryItems();
				if (categories.size() > 0)
				{
					for (CategoryItem category : categories) 
					{
						 // index2 counts categories across all sets: two categories in the first
						 // set and one in the second get _id 1, 2 and 3.
						 cv.put("_id",index2);
						 
						cv.put("_parent", set.getTitle());
				        cv.put("_phrase",category.getTitle());
				    
				        cv.put("_icon",category.getIcon());
				      
				        db1.insert("CategoryItems", null, cv);
		                List<EduItem> edus = category.getEduItems();
		                if (edus.size() > 0)
					    {
		                	
					      for (EduItem EI : edus) 
					     {
					    	  // index3 runs on across categories in the same way, so EduItems ids
					    	  // stay unique over the whole file.
					    	  cw.put("_id", index3);
					    	  cw.put("_phrase", category.getTitle());	
					    	  cw.put("_name",EI.getName());
					    	  cw.put("_type",EI.getType());
					    	  cw.put("_logo",EI.getLogo());
					    	  cw.put("_appid",EI.getAppId());
				    
					    	  db2.insert("EduItems", null, cw);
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
			SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// This method also sets dbReady, so a successful more-apps parse alone is enough to
			// make dbReady() return true.
			editor.putBoolean("dbReady", true);
			editor.commit();

			} 
			catch (Throwable t) 
			{
					// Any failure in parsing or inserting lands here, skipping the flag commit.
					Log.e("patentref", t.getMessage(), t);
			}

			
	}
	/**
	 * Parses R.raw.dictionary with DictionaryDomParser: each MenuItem becomes a MenuItems row, and
	 * each of its VoiceItems rows has _parent set to the menu title. That title is the key the
	 * title-click listener queries by.
	 */
	private void parsexml() 
	{
		try 
		{
			Log.i("dict","Sam");

			DictionaryDomParser parser= new DictionaryDomParser();
			SQLiteDatabase db1 = mDBHelper.getWritableDatabase();
			SQLiteDatabase db2 = mDBHelper.getWritableDatabase();
			InputStream is = this.getResources().openRawResource(R.raw.dictionary);
			
			int menuIndex =1;
		    int voiceIndex =1;
		    ContentValues cv = new ContentValues();
			ContentValues cw = new ContentValues();
			List<MenuItem> menuItems = parser.parseMenuItems(is);
			
			Log.e("Menu","in parseeml case 1");
	        for (MenuItem citem : menuItems) 
	        {
	        	Log.e("Menu", "in parseeml adding "+citem.getTitle());
	        	// add to table 
	            cv.put("_id", menuIndex);
	            cv.put("_title", citem.getTitle());
	            cv.put("_image", citem.getImage());
	            cv.put("_type",citem.getContentType());
	        
	            db1.insert("MenuItems", null, cv);
	              
                List<VoiceItem> vItems = citem.getVoiceItems();
                if (vItems.size() > 0)
			    {
			      for (VoiceItem VI : vItems) 
			      {
			    	  // voiceIndex keeps counting across menus: a menu with 3 phrases followed by
			    	  // one with 2 gives phrase ids 1 to 5.
			    	  cw.put("_id",voiceIndex);
				        cw.put("_parent", citem.getTitle());
				        cw.put("_phrase",VI.getTitle());
				        cw.put("_image",VI.getImage());
				        cw.put("_sound",VI.getSound());
				        db2.insert("VoiceItems", null, cw);
				        voiceIndex++;
			      }
			    } 
                menuIndex++;
			}
			db1.close();
			db2.close();
			SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// Reached only if every insert loop finished without throwing.
			editor.putBoolean("dbReady", true);
			editor.commit();

			} 
			catch (Throwable t) 
			{
					Log.e("patentref", t.getMessage(), t);
			}

			
	}
	/**
	 * Lists the menu titles. mViews and mType hold the image and type of the same rows, in the
	 * same order as mListData, so an unfiltered list position indexes all three; a click reads
	 * the tapped entry itself.
	 */
	private void fillMenu() {
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		Log.i("inside fill", "dict");
		mCr = db.query("MenuItems",
				new String[] { "_id", "_title", "_image", "_type" }, null,
				null, null, null, null);
		mViews = new ArrayList<String>(mCr.getCount());

		mType = new ArrayList<Integer>(mCr.getCount());
		mListData = new ArrayList<Map<String, Object>>(mCr.getCount());

		// On an empty table moveToFirst fails and the loop runs zero times, leaving an empty list.
		mCr.moveToFirst();
		Log.i("patentref", "inside fillMenu " + mCr.getCount());
		for (int i = 0; i < mCr.getCount(); i++) {
			Map<String, Object> data = new HashMap<String, Object>();
			data.put("text", mCr.getString(1));
			// Every key bound by the adapter is also put in the row map.
			data.put("img", ""); // the list's filter reads every bound key as text
			mViews.add((mCr.getString(2)));
			mType.add(mCr.getInt(3));
			Log.i("BasicMenu", "title=" + data.get("text")
					+ "  image id = " + data.get("img"));
			mListData.add(data);

			mCr.moveToNext();
		}

		// Binds each map's "text" to R.id.text1 and "img" to R.id.im in R.layout.row1.
		SimpleAdapter adapter = new SimpleAdapter(this, mListData,
				R.layout.row1, new String[] { "text", "img" }, new int[] {
						R.id.text1, R.id.im });

		mLV =(ListView) findViewById(R.id.list2);
		mLV.setAdapter(adapter);
		mLV.setTextFilterEnabled(true);

		mLV.setOnItemClickListener(listItemClickListener);

		db.close();
		// The adapter reads mListData rather than the cursor, so closing mCr here leaves list2
		// intact.
		mCr.close();
	}
	// list the phrases whose parent is "A"
	private void fillmenu1() {
		SQLiteDatabase db = mDBHelper.getReadableDatabase();
		String parentname= "A";
		// This cursor is left open on purpose: listItemClickListener1 reads phrase rows from mCr
		// when an item in list3 is clicked.
		mCr = db.query("VoiceItems",
				new String[] { "_id", "_parent", "_phrase", "_image", "_sound" },"_parent=?", 
				   new String[] { parentname },
				null, null, null);
		int strSize = mCr.getCount();
		List<String> titles = new ArrayList<String>(strSize);

		mCr.moveToFirst();
		Log.i("patentref", "inside fillMenu " + mCr.getCount());
		for (int i = 0; i < mCr.getCount(); i++) {
			 // Column 2 is _phrase in the projection above.
			 titles.add(mCr.getString(2));
			mCr.moveToNext();
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, titles);

		mLV =(ListView) findViewById(R.id.list3);
		mLV.setAdapter(adapter);
		mLV.setTextFilterEnabled(true);

		mLV.setOnItemClickListener(listItemClickListener1);

		db.close();

	}
	
	AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener()
	 {
		 // Replaces mCr with the phrases under the clicked menu title and shows them in list3.
		 // The title is read from the tapped entry, which the list's filter may have moved.
		 public void onItemClick(AdapterView<?> av, View view, int position, long id) 
		 {
			 Intent in = new Intent();
			
			 // open the db and get a cursor over the phrases of the clicked entry
			 SQLiteDatabase db = mDBHelper.getReadableDatabase();
			 
			 // The cursor behind the previous list3 contents is closed before mCr is replaced.
			 mCr.close(); // the phrases of the set shown until now
			 mCr = db.query("VoiceItems",new String[] { "_id", "_parent","_phrase","_image","_sound" },
					 "_parent=?",
						new String[] {(String) ((Map<String, Object>) av.getItemAtPosition(position)).get("text")
								},
						null, null, null);
					
			 int strSize = mCr.getCount();
			 
			List<String> titles = new ArrayList<String>(strSize);
			 mCr.moveToFirst();
		
				Log.i("patentref", "inside fillMenu " + mCr.getCount());
				for (int i = 0; i < mCr.getCount(); i++) {
					 titles.add(mCr.getString(2));
					mCr.moveToNext();
				}

				ArrayAdapter<String> adapter = new ArrayAdapter<String>(DictionaryMenu1.this,
						android.R.layout.simple_list_item_1, titles);

				mLV =(ListView) findViewById(R.id.list3);
				mLV.setAdapter(adapter);
				mLV.setTextFilterEnabled(true);

				// The phrase listener is set again so clicks in the new list read the new mCr.
				mLV.setOnItemClickListener(listItemClickListener1);

				db.close();
		 }
	 };
	 
	 /**
	  * Steps mCr forward to the clicked phrase, wherever the list's filter shows it. This assumes
	  * mCr is still the cursor that filled list3; any code that reassigns mCr changes which row
	  * is read.
	  */
	 AdapterView.OnItemClickListener listItemClickListener1 = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> av, View view, int position,
					long id) {
				mCr.moveToFirst();

				// Compares column 2 with the clicked string; when list3 is filtered to show only
				// "beta" at position 0 while beta is the third row of mCr, the loop steps twice.
				// With duplicate phrases the first match wins.
				while (!mCr.getString(2).equals(av.getItemAtPosition(position)))
					mCr.moveToNext();

				Log.e("VoiceMenu", "clicked item =" + mCr.getString(2));
				Log.i("the ", "arg2" + position);
				Intent i = new Intent();
				i.putExtra("phrase", mCr.getString(2));
				// name of the image to be shown
				i.putExtra("image", mCr.getString(3));
				i.putExtra("sound", mCr.getString(4));
				// The "id" extra is the list position, which under filtering can differ from the
				// row's place in mCr.
				i.putExtra("id", position);
				i.putExtra("parent", mCr.getString(1));
				i.setClass(mContext, Voice.class);
				startActivity(i);

			}

	 };
	/**
	 * Callbacks for the Facebook login dialog; only onComplete posts a message, and the other
	 * callbacks log or show a toast.
	 */
	private final class LoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			Log.e("SampleLearn-RefApp", "Facebook login success");
			// publish message
			Bundle parameters = new Bundle();
			parameters.putString("app_id", APP_ID);
			parameters.putString("link",
					"http://www.samplelearn-language.example/learnfrench.aspx");

			Log.e("ProjectReference", "app name = " + mAppName);
			String message = "I like " + mAppName + " from samplelearn.example";
			parameters.putString("message", message);
			parameters.putString("picture",
					"http://www.samplelearn.example/images/SampleLearn-logo1.png");

			try {
				mFacebook.request("me/feed", parameters, "POST");
				// The thank-you toast appears only when request returns without throwing; any
				// exception shows the retry toast instead.
				Toast.makeText(
						mContext,
						"Thank You for supporting "
								+ mAppName
								+ " by samplelearn.example",
						Toast.LENGTH_LONG).show();

			} catch (Exception e) {
				Toast.makeText(mContext, "Error occured while sharing with Facebook. Please try again.",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}

		/**
		 * A Facebook error is only logged, with no message to the user.
		 */
		public void onFacebookError(FacebookError error) {
			Log.e("SampleLearn-RefApp", "Facebook login error");
		}

		public void onError(DialogError e) {
			Toast.makeText(mContext, "Error occured while sharing with Facebook. Please try again.",
					Toast.LENGTH_LONG).show();
			Log.e("SampleLearn-RefApp", "Facebook login dialog error");
		}

		public void onCancel() {
			Log.e("SampleLearn-RefApp", "Facebook login cancelled");
		}
	}
}
