/*
 * Shows the flashcard topic list. On creation it loads topics from a raw XML resource into
 * FlashItems and app listings into CategoryItems and EduItems, then reads FlashItems back into a
 * filterable list. Tapping a topic opens the FAQ screen, the first topic's image test, or a
 * preview notice for the rest. Toolbar buttons open a navigation menu and a share menu as small
 * dialogs pinned to bottom corners, and their buttons start other sections, a store page, a mail
 * chooser or web pages. Screens signal each other through static Global fields: handlers set them
 * before leaving, and onResume reads them to decide whether this screen closes itself.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.facebook.android.Facebook;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewClassFlash  extends Activity 
{
	private static final int DIALOG_BOOKMARKS_MENU = 1;
	private static final int DIALOG_BOOKMARKS_MENU1 = 2;
	private static final int DIALOG_SHARE_MENU1 = 3;
	private static final int DIALOG_SHARE_MENU2 = 4;
	private static final int DIALOG_FLASHCARD_SHOW = 5;
	private static final int DIALOG_PREVIEW_SHOW = 6;
	public static final String PREFS_NAME = "MyPrefs";
	
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * dialog holds the navigation menu and dialogshare the share menu; onCreateDialog assigns
	 * them, and the listeners that dismiss through them expect the matching menu to have been
	 * built first.
	 */
	private AlertDialog dialogshare,dialog ;
	private List<FlashContentItem> mContents;
	private List<Item> mItems;
	private Cursor mCr;
	private Cursor mSrchCr;
	/**
	 * Selects the branch in parsexml and in the item click handler; onCreate sets it to 1, the
	 * only level either switch handles.
	 */
	private int mLevel;
	private DBHelper mDBHelper;
	private Context mContext; 
	private ListView  mLV;
	private ProgressDialog mProgDlg;
	private Dialog mDlg;
	private DBHelper       myDBHelper   = null;
	private String mAppName;
	private EditText mEditText;
	private ListView       mListView;
	/**
	 * views and totalcounts run parallel to the list rows: index i holds the _view and _totalcount
	 * of the i-th FlashItems row read by fillMenu, the same index stored under "row".
	 */
	private List<String> views; 
	private List<Integer> totalcounts;
	private List<String> mViews; 
	private List<Integer> mType;
	private List<Map<String, Object>> mListData;
	private String col[]={"_phrase"};
	private int[] to = { R.id.text1 };
	private Activity mActivity;
	private Facebook mFacebook;
	
/** Called when the activity is first created. */
@Override
public void onCreate(Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
	Log.i("flashdebug","started");
	
	mContext = this;
	setContentView(R.layout.flashcard);
	mActivity = this;
	
	ImageButton Btn1 = (ImageButton) findViewById(R.id.home);
	Btn1.setOnClickListener(homeflash);
	
	ImageButton mBtn = (ImageButton) findViewById(R.id.otherapps);
	mBtn.setBackgroundDrawable(null);
	mBtn.setOnClickListener(takeToQuizmineapps);

	
	ImageButton imBtn = (ImageButton) findViewById(R.id.navigation);
	imBtn.setOnClickListener(share);
	
	ImageButton imBtn1 = (ImageButton) findViewById(R.id.sharefeature);
	imBtn1.setOnClickListener(emaillistener);
	
	myDBHelper = new DBHelper(getApplicationContext());
	mLevel = 1;
	// The helper and level must be set before the parse calls, and both tables filled before
	// fillMenu reads FlashItems back.
	parsexml();
	parsemoreeduXML();
	fillMenu();
	
}
	View.OnClickListener homeflash = new View.OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{
			Intent i = new Intent();
			System.gc();
			// onResume checks flag before anything else, so an instance of this class that resumes
			// while it is true finishes and clears it.
			Global.flag = true;
			Global.id= 3;
			Global.value=2;
			Global.value1 =3;

			i.setAction("com.pharmacologypreview.action.FLASHFIRST");
			
			startActivity(i);
			finish();
			
		}
	}; 
	View.OnClickListener share = new View.OnClickListener() {		
		public void onClick(View v) {
			System.gc();
			showDialog(DIALOG_SHARE_MENU1);
		}
	};
	View.OnClickListener emaillistener = new View.OnClickListener() {		
		public void onClick(View v) {
			showDialog(DIALOG_SHARE_MENU2);

		}
	};	


	 View.OnClickListener takeToQuizmineapps = new View.OnClickListener() {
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
 * Inserts one FlashItems row per parsed item, numbering _id from 1 in parse order, then marks
 * dbReady in MyPrefs; three parsed items give ids 1, 2 and 3.
 */
private void parsexml() {
	try{
		FlashDomParser parser = new FlashDomParser();
		SQLiteDatabase db = myDBHelper.getWritableDatabase();
		InputStream is = getResources().openRawResource(R.raw.flashcard); 
		int index = 1;
		// One ContentValues is reused; each pass overwrites all four keys, so nothing carries over
		// from the previous row.
		ContentValues values = new ContentValues();
		switch( mLevel )				//check levels
			  {
			  case 1:
				   mContents = parser.parseContents(is);
				   Log.e("Menu", "in parseeml case 1");
					for ( FlashContentItem citem : mContents)
					{
						Log.e("Menu", "in parseeml adding " + citem.getTitle());
						values.put("_id", index);
						values.put("_title", citem.getTitle());
						values.put("_view", citem.getview());
						values.put("_totalcount", citem.getTotalCount());
						db.insert("FlashItems", null, values);
						index++;
					}
					
					break ;

			  }//end of switch

			  db.close();
			  // The dbReady flag is written only after the loop finishes and the database closes;
			  // a throwable before that skips it and is only logged.
			  SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	   	      SharedPreferences.Editor editor = settings.edit();
	   	      editor.putBoolean("dbReady", true);
	   	      editor.commit();
		
		}//end of try
		catch(Throwable t){
			Log.e("patentref", t.getMessage(), t);
		}
		
}

/**
 * Fills CategoryItems and EduItems from R.raw.moreapps, numbered as Menu numbers them, so that
 * the other apps button lists them when this section is opened first.
 */
private void parsemoreeduXML() {
	try{
		MoreEduParser parser = new MoreEduParser();
		SQLiteDatabase db = myDBHelper.getWritableDatabase();
		InputStream is = getResources().openRawResource(R.raw.moreapps);
		// index2 and index3 run across all sets, not per set: two categories holding 2 and 3 apps
		// get CategoryItems ids 1 and 2 and EduItems ids 1 through 5.
		int index2 = 1;
		int index3 = 1;
		ContentValues values2 = new ContentValues();
		ContentValues values3 = new ContentValues();
		for (EduSetItem set : parser.parseEduItems(is))
		{
			for (CategoryItem category : set.getCategoryItems())
			{
				values2.put("_id", index2);
				values2.put("_parent", set.getTitle());
				values2.put("_phrase", category.getTitle());
				values2.put("_icon", category.getIcon());
				db.insert("CategoryItems", null, values2);
				for (EduItem EI : category.getEduItems())
				{
					values3.put("_id", index3);
					// An EduItems row points to its category by the category title in _phrase, not
					// by index2.
					values3.put("_phrase", category.getTitle());
					values3.put("_name", EI.getName());
					values3.put("_type", EI.getType());
					values3.put("_logo", EI.getLogo());
					values3.put("_appid", EI.getAppId());
					db.insert("EduItems", null, values3);
					index3++;
				}
				index2++;
			}
		}
		db.close();
	}
	catch(Throwable t){
		Log.e("patentref", t.getMessage(), t);
	}
}


/**
 * Reads FlashItems in the order the query returns and builds the list adapter from it; an empty
 * table gives an empty list because the loop runs zero times.
 */
private void fillMenu() {
	
		
	    myDBHelper = new DBHelper(getApplicationContext());
		SQLiteDatabase db = myDBHelper.getReadableDatabase(); 
		Log.i("a1", "a1");
		Cursor cr = db.query("FlashItems", new String[]{"_title", "_view", "_totalcount"}, null, null, null, null, null);
		// Capacities come from the row count so the three lists grow in step.
		views = new ArrayList<String>(cr.getCount());
		totalcounts = new ArrayList<Integer>(cr.getCount());
		List<Map<String , Object>> titles = new ArrayList<Map<String,Object>>(cr.getCount());
		// The loop starts at row 0 and advances once per row, reading columns by their place in
		// the projection: 0 title, 1 view, 2 totalcount.
		cr.moveToFirst();
		Log.i("patentref", "inside fillMenu " + cr.getCount());
		Log.i("strengthAnattomy", "inside fillMenu " + cr.getCount());
		for( int i = 0 ; i < cr.getCount() ; i ++)
		{
			Map<String , Object> data = new HashMap<String, Object>();
			String stg = cr.getString(0);
			data.put("text", stg);
			data.put("im", "");
			data.put("row", i); // the index into views and totalcounts, kept when the list is filtered
			Log.i("flashdebug"," "+stg);
			views.add(cr.getString(1));
			totalcounts.add(cr.getInt(2));
	
			

			titles.add(data);
			cr.moveToNext();
			
		}//end of for
		// Rows put an empty "im", so R.id.im shows nothing; the list's filter reads every bound key
		// as text.
		SimpleAdapter listadap = new SimpleAdapter(this, titles, R.layout.row1, new String[] { "text", "im" }, 
                new int[] { R.id.text1, R.id.im });
               
		mLV = (ListView) findViewById(R.id.list2);
		mLV.setAdapter(listadap);
		
		// Typing filters rows by their text, which shifts positions but not the row index stored
		// in each map.
		mLV.setTextFilterEnabled(true);
		mLV.setOnItemClickListener(listItemClickListener);
		// The adapter holds the copied maps, so closing the cursor here leaves the list intact.
		cr.close();
		db.close();
	
	
}
AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {
	// arg2 becomes the tapped entry's row, which the list's filter does not change. It indexes
	// views and totalcounts, which fillMenu filled in the same cursor order.
	public void onItemClick(AdapterView<?> arg0, View v, int arg2, long arg3) {
		Intent i  = new Intent();
		arg2 = (Integer) ((Map<String, Object>) arg0.getItemAtPosition(arg2)).get("row");
		LinearLayout LL = (LinearLayout) v;
		TextView tv = (TextView) LL.findViewById(R.id.text1);
		// The title is checked before the row, so an entry titled FAQ opens the formulae screen
		// wherever it sits.
		switch( mLevel )
		{
		case 1 :
				i.putExtra("title", tv.getText());
				i.putExtra("view", views.get(arg2));
				i.putExtra("totalcount", totalcounts.get(arg2));
				if(tv.getText().equals("FAQ"))
					{ 
						i.setAction("com.pharmacologypreview.action.FLASHFORMULAE");
						i.putExtra("id", views.get(arg2));
						startActivity(i);

					}
				else
				{
						
					  // only the first item is available in the preview
					  if(arg2<1)
						{
  						  
      							i.setAction("com.pharmacologypreview.action.FLASHIMAGETEST");
      							i.putExtra("id", views.get(arg2));
      							
      							startActivity(i);
     	  
     						}
     					else
     						{
     						 	 // 6 is DIALOG_PREVIEW_SHOW; a tap on the second topic (row 1)
     						 	 // that isn't FAQ ends here.
     						 	 showDialog(6);
     						}
					}
		}
			}
};
View.OnClickListener gotomainmenu = new View.OnClickListener() 
	{
	
	public void onClick(View v) 
	{
		// Dismisses the navigation menu, then opens FlashFirst by class and closes this screen.
		dialog.dismiss();
		System.gc();
		Intent in = new Intent();
		in.setClass(mContext,FlashFirst.class );
		startActivity(in);
		finish();
	}
	};
	
	View.OnClickListener gotodictionary = new View.OnClickListener() 
	{
		
		public void onClick(View v) 
		{
			dialog.dismiss();
			
			
				// Shows a placeholder alert whose Ok button does nothing but dismiss it.
				AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();

			    alertDialog.setButton("Ok",new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int which) {
			      
			    alertDialog.dismiss();
			      }
			    });
				alertDialog.setMessage("This Feature is Under Process...");
				alertDialog.show();
		}
	};
	
	View.OnClickListener gotophrase = new View.OnClickListener() 
	{
	
	public void onClick(View v) 
	{
		dialog.dismiss();
	
		
			
			
			AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();

		    alertDialog.setButton("Ok",new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int which) {
		      
		    alertDialog.dismiss();
		      }
		    });
			alertDialog.setMessage("This Feature is Under Process...");
			alertDialog.show();
		
		
	}
	};

	View.OnClickListener gotoslideshow = new View.OnClickListener() 
	{
	
		public void onClick(View v) 
		{
			dialog.dismiss();
			
				AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();

			    alertDialog.setButton("Ok",new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog, int which) {
			      
			    alertDialog.dismiss();
			      }
			    });
				alertDialog.setMessage("This Feature is Under Process...");
				alertDialog.show();
	
		}
	};

	
	View.OnClickListener gotoquiz = new View.OnClickListener() 
	{
	
		public void onClick(View v) 
		{
			dialog.dismiss();
			// Global.id 5 is one of the values onResume answers by resetting the id to 0 and
			// finishing.
			Global.id = 5;
			Intent intent = new Intent("com.pharmacologypreview.action.QUIZMENU");
			startActivityForResult(intent, 1);
			finish();
		}
	};
	
	
	
	
	View.OnClickListener gotoflashnavigation = new View.OnClickListener() 
	{
	
	public void onClick(View v) 
	{
		dialog.dismiss();
		// Inside this section the flashcard button only shows the notice built under
		// DIALOG_FLASHCARD_SHOW.
		showDialog(DIALOG_FLASHCARD_SHOW);
		
	}
	};	
	
	View.OnClickListener gototutorial = new View.OnClickListener() 
	{
	
	public void onClick(View v) 
	{
		
		dialog.dismiss();
		// Same pattern as gotoquiz, with 6 instead of 5 and the MENU action.
		Global.id = 6;
		Intent intent = new Intent("com.pharmacologypreview.action.MENU");
		startActivityForResult(intent, 1);
		finish();
	}
	};	
	
	
	
	View.OnClickListener gotohome = new View.OnClickListener() 
	{
	
	public void onClick(View v) 
	{
		dialog.dismiss();
		System.gc();
		Intent in = new Intent();
		in.setClass(mContext,FlashFirst.class );
		startActivity(in);
		finish();
	}
	};	

/**
 * The chain is checked in order and only the first match acts, so one resume clears at most one
 * marker. Example: flag false, id 0, value 2 and value1 3 finishes once and sets value to 1, while
 * value1 stays 3 for the next resume. Ids 5, 6, 10, 11, 20, 30, 40 and 50 are reset to 0; other
 * ids fall through to the value checks.
 */
protected void onResume() {
		super.onResume();
		Log.i("theisicde", "New Class" + Global.id);
		Log.i("theisicde", "New Class"+ Global.value);
		Log.i("theisicde", "New Class"+ Global.value1);
		
		// close this screen when another section asked to go back
        if(Global.flag)
		{
        	// finish only schedules the close, so the reset on the next line still runs.
        	finish();
			Global.flag = false;
		}
		else if( Global.id == 5 ){
			Global.id = 0;
			finish();
		}else if( Global.id == 6 ){
			Global.id = 0;
			finish();
		}else if( Global.id == 10 ){
			Global.id = 0;
			finish();
		}else if( Global.id == 11){

			Global.id = 0;
			finish();
		}else if( Global.id == 20 ){
			finish();
			Global.id = 0;
		}
		else if( Global.id == 30 )
		{ 

			 Global.id =  0;
			 finish();
		}
		
		else if( Global.id == 40 )
		{
			Global.id = 0;
			finish();

		}else if( Global.id == 50 )
		{
			Global.id = 0;
			finish();

		}
		else if(Global.value == 2)
		{	
			finish();
			Global.value = 1;
		}
		else if(Global.value1 == 3)
		{	
			finish();
			Global.value1 = 1;
		}
		else if(Global.pa == 1)
		{
			finish();
			Global.pa = 0;
		}
		
		
		
	
}

View.OnClickListener rating = new View.OnClickListener() {
	public void onClick(View v) {
		System.gc();
		dialogshare.dismiss();
		
		
		String PACKAGE_NAME = mActivity.getPackageName();
		Log.i("flashdebug", "res"+PACKAGE_NAME);
		// The url is the market scheme followed by this package's name, so it points at the
		// installed app's own store listing.
		String url = "market://details?id=" + PACKAGE_NAME;
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}
};
	
	
	View.OnClickListener email = new View.OnClickListener() {
		public void onClick(View v) {
			dialogshare.dismiss();
			
				
				// The subject appends the app_name string; the body lists the app name, device
				// model, upper-cased manufacturer and OS release, one per line after a greeting.
				String appName = (String) getText(R.string.app_name);
				String subject = "Customer Feedback for "+appName;
				String emailAddress = "team@company.example";
				String s  = "Application Name: "+appName+"\n"; 
				String s1 = "Phone Model "+Build.MODEL+"\n" ;
				String s2 = "Phone Manufacturer: "+Build.MANUFACTURER.toUpperCase()+"\n" ;
				String s3 =  "Software Version: "+android.os.Build.VERSION.RELEASE+"\n" ;
				Intent emailVIntent  = new Intent(Intent.ACTION_SEND);	
				
				emailVIntent.putExtra(Intent.EXTRA_EMAIL,new String[] {emailAddress});
				emailVIntent.setType("text/plain");
				emailVIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,subject);
				emailVIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hi,"+"\n\n"+"My Device Specification\n" +s+s1+s2+s3 );

			    // The chooser lets the user pick a mail app each time.
			    startActivity(Intent.createChooser(emailVIntent,"Contact Us"));
			
		}
	};

	
	View.OnClickListener youtube = new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();
			dialogshare.dismiss();
			
			String Link = "http://www.youtube.com/watch?v=RybPGbI_Jyk";
			// ACTION_VIEW on an http link lets the system pick an app that handles it.
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(Link));
			startActivity(i);
		}
	};
	
	View.OnClickListener likeitclicklistener = new View.OnClickListener() {
		public void onClick(View v) {
			System.gc();
			dialogshare.dismiss();
			
				
			String Link = "http://m.facebook.com/ExamplePage";
            
		
           	
			Intent i = new Intent(Intent.ACTION_VIEW);
		
			i.setData(Uri.parse(Link));
		
			startActivity(i);
		
	}
	};
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
	
// Ids 3 to 5 build and show their dialogs here and then return null, so the activity keeps nothing
// and each showDialog builds them again, replacing dialog or dialogshare. Only id 6 is returned
// for the activity to manage and reuse.
switch (id) { 
	case DIALOG_SHARE_MENU1:
	LayoutInflater factory1 = (LayoutInflater)mContext.getSystemService(LAYOUT_INFLATER_SERVICE);			
	View textEntryView1 = factory1.inflate(
				R.layout.feature, null);
	AlertDialog.Builder builder= new AlertDialog.Builder(this);
	builder.setView(textEntryView1);
	
	
	ImageButton nav3 =(ImageButton) textEntryView1.findViewById(R.id.tutorialnavigation);
	nav3.setOnClickListener(gototutorial);
	
	ImageButton nav4 =(ImageButton) textEntryView1.findViewById(R.id.flashnavigation);
	nav4.setOnClickListener(gotoflashnavigation);
	
	
	
	ImageButton nav8 =(ImageButton) textEntryView1.findViewById(R.id.quiznavigation);
	nav8.setOnClickListener(gotoquiz);
	
	dialog = builder.create();
	// Must come before show, which is when the dialog installs its window content.
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	
	dialog.getWindow().setLayout(50, 100);
	dialog.setCanceledOnTouchOutside(true);
	// Sizes are in pixels; with gravity at bottom-left, x 0 keeps it on the left edge and y 35
	// lifts it 35 pixels off the bottom.
	WindowManager.LayoutParams g = dialog.getWindow().getAttributes();
	g.x=0;
	g.y=35;
	g.gravity=Gravity.BOTTOM|Gravity.LEFT;
	dialog.getWindow().setAttributes(g);
	dialog.show();
	
	
	break;
	
	case DIALOG_SHARE_MENU2:
	
	LayoutInflater factoryshare = (LayoutInflater)mContext.getSystemService(LAYOUT_INFLATER_SERVICE);			




	View textEntryViewshare = factoryshare.inflate(

				R.layout.share, null);

	AlertDialog.Builder buildershare= new AlertDialog.Builder(this);

	buildershare.setView(textEntryViewshare);
	
	
	ImageButton nav11=(ImageButton) textEntryViewshare.findViewById(R.id.facebook);
	nav11.setOnClickListener(likeitclicklistener);
	
	ImageButton rate =(ImageButton) textEntryViewshare.findViewById(R.id.rate);
	rate.setOnClickListener(rating);

	ImageButton email1=(ImageButton) textEntryViewshare.findViewById(R.id.emailmessage);
	email1.setOnClickListener(email);
	
	ImageButton you=(ImageButton) textEntryViewshare.findViewById(R.id.youtube);
	you.setOnClickListener(youtube);

	dialogshare = buildershare .create();

	dialogshare.requestWindowFeature(Window.FEATURE_NO_TITLE);

	// Placed like the navigation menu but 50 by 50 pixels and anchored bottom-right.
	dialogshare.getWindow().setLayout(50, 50);

	dialogshare.setCanceledOnTouchOutside(true);

	WindowManager.LayoutParams gshare = dialogshare.getWindow().getAttributes();

	gshare.x=0;
	gshare.y=35;
	gshare.gravity = Gravity.BOTTOM|Gravity.RIGHT;
	dialogshare.getWindow().setAttributes(gshare);
	dialogshare.show();
break;

case DIALOG_FLASHCARD_SHOW:
	 AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();

	    alertDialog.setButton("Ok",new DialogInterface.OnClickListener() {
	      public void onClick(DialogInterface dialog, int which) {
	      
	    alertDialog.dismiss();
	      }
	    });
		alertDialog.setMessage("You are already in Flashcard Section!");
		alertDialog.show();
	break;
	
case DIALOG_PREVIEW_SHOW:
	// Returned rather than shown: showDialog displays it, and the activity keeps this instance for
	// later calls with id 6.
	return new AlertDialog.Builder(mContext)
   .setMessage("This is a Preview Version of Application. For full access to the content , please purchase this application.")
   .setPositiveButton("OK", new DialogInterface.OnClickListener() {
       // Ok opens the full application's store page; Cancel adds nothing beyond the dialog
       // closing.
       public void onClick(DialogInterface dialog, int whichButton) {

          
           
           String url = "https://market.android.com/details?id=com.vellanex.pharmacologyandroid";
   		Intent i = new Intent(Intent.ACTION_VIEW);
   		i.setData(Uri.parse(url));
   		startActivity(i);
       }
   })

   .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
       public void onClick(DialogInterface dialog, int whichButton) {

          
       }
   })
   .create();
	
}
	
	return null;
}
}
