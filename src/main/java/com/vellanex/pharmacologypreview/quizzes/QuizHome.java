package com.vellanex.pharmacologypreview.quizzes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vellanex.pharmacologypreview.R;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

//============================ Main class named QuizHome extends Activity and defines methods and properties 
public class QuizHome extends Activity 
{
	private static final int DIALOG_REPORT_CARD = 1;		//represents the id/type for the Quitting dialog,
	private 	Context 		context;							//keeps the reference to the application context
	private 	LinearLayout 	mainLinearLayout;				//top most layout that holds the scroll layout and header layout
	private 	LinearLayout 	listLinearLayout;				//layout that holds all the questions and their alternative answers
	private 	Quiz 			quiz;							//keeps reference to the quiz model data class
	private 	String 			quizName;						//represents the name of the quiz
	private 	int 			currentQuestion = 0;			//variable to hold the current question number
	private 	int 			score = 0;						//varibale to hold the total score
	private 	String 			quizId;							//represents the quiz id
	private		String			date = "N/A";					//holds the date field
	private 	String 			grade = "N/A";					//holds the grade field
	private 	String[] selectedAnswer;						//holds all the answers chosen by the user when answering the questions
	private 	boolean[] results;								//holds whether each question was answered correctly
	private 	Context activityContext;						//holds the context of the activity

	//  Override this method to callback when the activity is about to start
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		context = getApplicationContext();					//saving context of application
		activityContext = this;								//saving context of class
			

		requestWindowFeature(Window.FEATURE_NO_TITLE);					//this method informs the OS that no title bar is requested to appear on the screen

		try														//start a new try catch block
		{
			Intent intent = getIntent(); 				//retrieving intent
			this.quizName = intent.getStringExtra("name");
			this.quizId = intent.getStringExtra("id");
			// The quiz file is the asset named after the id, for example id "q1" loads "q1.xml". A
			// missing or bad file ends in the catch below, with no content view set.
			this.quiz = formQuestions(quizId+".xml");			//initialize quiz model and prepare the questions according to different quiz files
			this.quiz.setName(quizName);						//setting name of quiz based on response
			this.quiz.setId(quizId);							//setting id of quiz based on response			
			
			// When the launching intent carries any "read" extra, the stored report card is shown
			// instead of starting the quiz. Otherwise the first question opens in its clickable,
			// question-image state.
			String temp = intent.getStringExtra("read");
			if (temp == null)
				createUI(false, 0);
			else
			{
				showFinalUI(true);
			}
		}
		catch (Exception e)					//in case of errors catch all errors
		{
			e.printStackTrace();				//print error stack
		}
	}

	//Dynamically create the views and controls used to build the quiz GUIs on an as-needed basis.
	private void createUI(boolean disableClick, int loadScreen) throws Exception 
	{
		this.mainLinearLayout = new LinearLayout(this.context);			//create new instance of LinearLayout and store it in mainLinearLayout
		this.mainLinearLayout.setOrientation(LinearLayout.VERTICAL);	//set the mainLinearLayout's layout to vertical orientation
		this.mainLinearLayout.setBackgroundColor(Color.WHITE);			//set the mainLinearLayout's background color to white
		LinearLayout.LayoutParams params = 
			new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, 1.0F);
		this.mainLinearLayout.setLayoutParams(params);
		this.mainLinearLayout.setWeightSum(1.0F);

		LinearLayout header = addHeader(quiz.getName());					//creating the header layout
		// The 64 px header height matches the 64 px title text height set in addHeader.
		this.mainLinearLayout.addView(header, android.view.ViewGroup.LayoutParams.FILL_PARENT, 64);//adding the header layout to the main layout

		ImageButton quit = new ImageButton(this.context);					//create a new image button widget used create button to quit from the quiz
		Bitmap quitIcon = BitmapFactory.decodeResource(this.getResources(), R.drawable.quit);
		quit.setPadding(40, 15, 10, 9);
		quit.setImageBitmap(quitIcon);
		quit.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View arg0) 
			{
				System.gc();
				// The dialog id must match the case handled in onCreateDialog, or no dialog is
				// built.
				showDialog(DIALOG_REPORT_CARD);
			}
		});
		quit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		quit.setBackgroundDrawable(null);									//remove button background
		header.addView(quit);												//adding the quit button to the header layout

		this.listLinearLayout = new LinearLayout(context);					//create a new instance of linear layout
		this.listLinearLayout.setOrientation(LinearLayout.VERTICAL);		//set the layout to vertical orientation
		LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,		//set layout parameters
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		this.listLinearLayout.setLayoutParams(lparams);											
		this.listLinearLayout.addView(addQuestionLayout(disableClick, loadScreen));
		this.mainLinearLayout.addView(listLinearLayout);					//adding list linear layout to main linear layout
		setContentView(this.mainLinearLayout);								//initializing set view
	}

	//Parse the quiz questions from the given XML asset file
	private Quiz formQuestions(String fileName) throws Exception	
	{
		AssetManager assetManager = getAssets();						//Provides access to an application's raw asset files; an instance of this class is returned by Context.getAssets(). 							
		InputStream is = assetManager.open(fileName);					//Open an asset using ACCESS_STREAMING mode.
		try {
			QuizXmlParser qp = new QuizXmlParser(is);
			Quiz q = qp.getQuiz();
			return q;
		} finally {
			is.close();													//closed whether or not the parse succeeds
		}
	}

	//  A dialog that prompts the user before quitting the quiz.
	protected Dialog onCreateDialog(int id) 				
	{
		Dialog dialog = null;									//set dialog box to null

		switch (id) 											//switch between different values of id
		{
		case DIALOG_REPORT_CARD:								//in case argument is equal to dialog's var values  
			Log.i("calledfdsfdfffgsggg", "");					//simple log output
			// The activity creates this dialog once for its id and reuses it on later showDialog
			// calls.
			AlertDialog.Builder builder = new AlertDialog.Builder(
					activityContext);							//create an instance of this object in this context
			dialog = builder
					.setMessage("Do you really want to Quit?")	//what to display within the dialog
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {//on "Yes" leave the quiz and show the results
								public void onClick(DialogInterface dialog,
										int which) {
									// Quitting goes straight to the results screen with whatever
									// was answered so far. Unanswered questions count as not
									// attempted.
									mainLinearLayout.removeAllViews();
									mainLinearLayout = null;
									try {
										showFinalUI(false);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									return;
								}
							}).create();
				break; 
		default:
			break;
		}

		return dialog;			//return reference to dialog box
	}

	//  Add the necessary view components for the controls and widgets consisting of the background and title
	private LinearLayout addHeader(String medName) throws Exception 
	{
		LinearLayout tempLin = new LinearLayout(this.context);			//creating new instance of temp Linear Layout
		tempLin.setOrientation(LinearLayout.HORIZONTAL);				//set the layout to horizontal orientation mode
		//set the temp linear layout's background with the title drawable
		tempLin.setBackgroundResource(R.drawable.titlebeg);				
		TextView appname = new TextView(this.context);					//creating new text view instance
		appname.setGravity(android.view.Gravity.CENTER_VERTICAL);		//setting text appname center vertically
		
		appname.setTextColor(Color.WHITE);								//set the text color to white
		appname.setText(medName);										//set the app name to what is passed in
		//using conditional statements to set the text size based on length of string
		if (medName.length() < 15) {									//if length of string is less than 15
			appname.setTextSize(16);									//set the text size to 16
		} else if (medName.length() >= 15 && medName.length() < 30) {	//if the length of string is between 15 and 30 
			appname.setTextSize(16);									//Set the text size to 16
		} else if (medName.length() >= 30 && medName.length() < 45) {	//if the length of the string is between 30 and 45 
			appname.setTextSize(16);									//set the text size to 16
		} else {														//If none of previous conditions are met, set text size to 16
			appname.setTextSize(16);	
		}
		appname.setTypeface(Typeface.create("Arial", Typeface.BOLD));	//use a bold Arial typeface for the title
		tempLin.addView(appname, 220, 64);								//adding the title text to the header
		return tempLin;													//return tempLin variable
	}

	//Add the necessary view components for the controls and widgets consisting of question choices such as
	//viewing options including "A", "B", "C", "D", "E" if quiz answer were available as well and with image
	public View addQuestionLayout(boolean disableClick, int loadScreen) 
	{
		View view = null;						
		try 										
		{
			LinearLayout middle, up, listLayoutMain;							//layouts that make up the question screen
			middle = new LinearLayout(context);									//creating middle linear layout
			middle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
			middle.setOrientation(LinearLayout.VERTICAL);		//set middle layout's orientation to vertical
			middle.setWeightSum(1.0f);

			// Question Header setup (top most layer)
			String questionNo = "Question: " + (currentQuestion + 1) + " of "
					+ this.quiz.getQuestions().length;			//Setup question number & total question number string
			middle.addView(questionDetailsHeader(questionNo));	//Create linear layout add to the main layout
			up = new LinearLayout(context);						//Add Middle layer question image
			up.setOrientation(LinearLayout.VERTICAL);					//set the layout to vertical orientation mode
			up.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,		//set the parameters of the layout
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
			ScrollView mainScrollView = new ScrollView(context);		
			mainScrollView.setScrollbarFadingEnabled(true);
			
			mainScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
			mainScrollView.setScrollbarFadingEnabled(true);			//setting the scroll bar fading to enabled
			LinearLayout layout1;
			// Screen 0 shows the question image, and any other value shows the answer image.
			if (loadScreen == 0)									//screen 0 shows the question image
				layout1 = addImage(this.quiz.getQuestions()[currentQuestion].getQuestionImage());	//create a variable to save the question image
			else													//any other screen shows the answer image
				layout1 = addImage(this.quiz.getQuestions()[currentQuestion].getAnswerImage());		//create a variable to save the answer image
			mainScrollView.addView(layout1);						//add all layouts to the scroll view layout
			up.addView(mainScrollView);								//adding the scroll view layout to the up layout

			// bottom section
			middle.addView(up);										//adding up layout to middle layout
			middle.addView(addButtonChoice(quiz.getQuestions()[currentQuestion], disableClick));			//adding button choices
			// next button
			if (disableClick)										//if disableClick value is true then
				middle.addView(addNextButtons(loadScreen));			//add the next button as well
			listLayoutMain = middle;
			view = listLayoutMain;									//setting the listlayoutmain.

		} catch (Exception t) 
		{														//in case of errors just simply catch them here and set view to questionDetailsHeader
			String questionNo = "Question:" + (currentQuestion + 1)
					+ " of " + this.quiz.getQuestions().length;		//String containing the question number and total
			LinearLayout layout1 = questionDetailsHeader(questionNo);
			view = layout1;
		}
		return view;												//return view here.
	}

	//Add the image from the given asset path, scaled to the display width
	private LinearLayout addImage(String path) 
	{
		LinearLayout listLayout;								//create new instance of list layout
		
		listLayout = new LinearLayout(context);					//set the context
		listLayout.setOrientation(LinearLayout.VERTICAL);		//set the list layouts orientation to vertical
		
		try 													//at the start of new error catch with try-catch
		{
			// Any failure opening or decoding the image is swallowed, and an empty layout is
			// returned, so the question still shows without a picture.
			if (path != null & !path.equalsIgnoreCase("")) 
			{												//if path is available then use it for setting up image
				AssetManager assetManager = getAssets();		//asset manager reference to image assets
				InputStream is = assetManager.open(path);		//opens image
				ImageView imageView = new ImageView(context);	//image view used to view images
				Bitmap bMap = BitmapFactory.decodeStream(is);	//converting image to bitmap
				is.close();										//the bitmap holds the image now
				int bHeight = bMap.getHeight();					//getting image bitmap height
				int bWidth = bMap.getWidth();					//getting image bitmap width
				Display display = getWindowManager().getDefaultDisplay();	//getting current display options
				int width = display.getWidth();					//storing width of display
				//set the image view's minimum height so the image keeps its aspect ratio at display width
				imageView.setImageBitmap(bMap);
				// Height that keeps the bitmap's aspect ratio once FIT_XY stretches it to the
				// display width. For example, a 480-wide display and a 240x100 image give
				// (480/240)*100 = 200.
				imageView.setMinimumHeight((int) (((double) width / bWidth) * bHeight));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);	//set image view's scale type to fit xy mode
				//adding image view layout to layout view
				listLayout.addView(imageView);		
			}
		} catch (Exception e) 									//catch any occuring exceptions
		{}														//don't do anything

		return listLayout;										//return list layout variable
	}

	// Add buttons (next, show answer) after answering the question
	private LinearLayout addNextButtons(int loadScreen) 
	{
		LinearLayout l1 = new LinearLayout(context);			//1-st layer linear layout
		l1.setBackgroundColor(Color.WHITE);						//set layout background to white
		l1.setPadding(5, 5, 5, 5);								//padding paramters
		
		TextView result = new TextView(context);				//correct/incorrect text view 
		// The three sections share the row by equal weights of about one third each.
		result.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 0.33333334f));
		result.setTypeface(Typeface.create("Arial", Typeface.BOLD));
		result.setPadding(10, 10, 10, 10);							//text view paddings
		//check if answer is correct
		if (selectedAnswer[currentQuestion].equalsIgnoreCase(quiz.getQuestions()[currentQuestion].getAnswerChoice()))
		{
			result.setText("Correct!");							//present the user with correct answer
			result.setTextSize(19);								//set the size of text to 19
			result.setTextColor(Color.GREEN);					//set the text to green color(present good color of course for correct answer)
		} else
		{
			result.setText("Incorrect!");						//notifying the user with wrong answer
			result.setTextSize(19);								//set text size to 19
			result.setTextColor(Color.RED);						//set color to red to indicate wrong answer
		}

		l1.addView(result);										//add result view to l1 layout
		LinearLayout l2 = new LinearLayout(context);			//create new layout
		l2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 0.33333334f));
		l2.setGravity(Gravity.CENTER);							//set layout 2's gravity to center
		//checks load screen id for image to present on the toggle button
		Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.logo1);
		// Screen 0 shows the question image and screen 1 the answer image. This button flips
		// between them and keeps choices disabled, since the question is already answered.
		if (loadScreen == 1)
		{
			b = BitmapFactory.decodeResource(getResources(),
					R.drawable.currentquestion);
		}
		ImageButton bt1 = new ImageButton(context);
		bt1.setOnClickListener(new View.OnClickListener() 
		{
			//switch between the question image and the answer image
			public void onClick(View arg0) 
			{
				// The old tree is emptied before createUI builds and sets a new one. In between,
				// mainLinearLayout is null.
				mainLinearLayout.removeAllViews();
				mainLinearLayout = null;
				try 
				{
					if (loadScreen == 1)
						createUI(true, 0);
					else
						createUI(true, 1);

				} catch (Exception e) 
				{}												//catches any incoming exceptions
			}
		});
		bt1.setImageBitmap(b);									//give bitmap to reference back to
		bt1.setPadding(0, 5, 5, 0);								//padding texture
		bt1.setBackgroundDrawable(null);						//setting background to null
		bt1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT)); 
		l2.addView(bt1);
		l1.addView(l2);
		LinearLayout l3 = new LinearLayout(context);
		l3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 0.33333334f));
		l3.setGravity(Gravity.CENTER);
		Bitmap temp = BitmapFactory.decodeResource(getResources(),
				R.drawable.next);
		// if last question then button to move to report card
		if (currentQuestion == quiz.getQuestions().length - 1)
			temp = BitmapFactory.decodeResource(getResources(),
					R.drawable.reportcard);
		ImageButton bt2 = new ImageButton(context);
		bt2.setPadding(85, 5, 0, 0);
		bt2.setBackgroundDrawable(null);
		bt2.setOnClickListener(new View.OnClickListener() 
		{

			public void onClick(View arg0) 
			{
				showNextQuestion();								//navigate to next screen in the order of questions' length
			}
		});
		bt2.setImageBitmap(temp);
		l3.addView(bt2);
		l1.addView(l3);
		return l1;												//return LinearLayout parameter back to location
	}


//	Add button choices for user to choose answer
	private LinearLayout addButtonChoice(Question q, boolean disableClick) 
	{										
		LinearLayout buttonLayout;									//define linear layout>
		buttonLayout = new LinearLayout(this.context);				//creating a new instance of linear layout for button layout
		buttonLayout.setBackgroundColor(Color.WHITE);				//set layout background to white
		buttonLayout.setPadding(5, 5, 5, 5);						//padding of button layout

		Bitmap b = null;
		//creating foreach loop to look through the options of questions and separate them for each respective area
		for (int i = 0; i < q.getOptionCount(); i++) 
		{
			String buttonCaption = "A";									//initialize caption to A for first answer
			
			switch (i) 	 												//pick caption and image for the option index
			{
			case 0:														//if the case is at the 0 position
				buttonCaption = "A";									//set the button caption to A which is the first answer choice
				b = BitmapFactory.decodeResource(getResources(),		//declare the b bitmap to have decodes of the bitmap images
						R.drawable.a);			
				break;
			case 1:														//if the case is 1 instead
				buttonCaption = "B";									//set the button caption to B, which is the second answer choice
				b = BitmapFactory.decodeResource(getResources(),
						R.drawable.b);
				break;
			case 2:														//if the case is 2 instead
				buttonCaption = "C";									//set the button caption to C which is the third answer choice
				b = BitmapFactory.decodeResource(getResources(),
						R.drawable.c);
				break;
			case 3:														//if the case is 3 instead
				buttonCaption = "D";									//set the button caption to D which is the fourth answer choice
				b = BitmapFactory.decodeResource(getResources(),
						R.drawable.d);
				break;
			case 4:														//if the case is in the 5th loop instead
				buttonCaption = "E";									//set the button caption to E which is the fifth answer choice
				b = BitmapFactory.decodeResource(getResources(),
						R.drawable.e);
				break;
			default:
				break;
			}
			ImageButton btChoice = new ImageButton(this.context);		//creating new instance of image button
			btChoice.setImageBitmap(b);									//setting image bitmap
			// The view id is the option index, and ChoiceButtonListener turns it back into a
			// letter: 0 maps to A through 3 to D, and anything else to E. Captions here and that
			// mapping must stay in the same order.
			btChoice.setId(i);											//setting id of choice button
			btChoice.setBackgroundDrawable(null);						//setting background drawable to null
			btChoice.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,	//setting the layout parameters
					LayoutParams.WRAP_CONTENT, 1.0f / q.getOptionCount()));
			// In the disabled state the listener is still attached, but setEnabled(false) below
			// keeps it from firing, so an answer cannot be recorded twice.
			btChoice.setOnClickListener(new ChoiceButtonListener());	//setting button choice to having onclick listener for events to happen
																		//during onclick event
			// to check whether answer was clicked to ignore multiple clicks
			btChoice.setEnabled(!disableClick);

			// clicked = true after selecting answer, updating answer in green
			// and wrong in red color
			if (disableClick) 
			{
				// The chosen button gets the "wrong" image first, and the block below then
				// overrides it with the "right" image when the choice is also the correct answer.
				// Swapping the two blocks would mark correct picks as wrong.
				if (buttonCaption
						.equalsIgnoreCase(this.selectedAnswer[currentQuestion])) //if the button caption equaling the answer selected at the question choice
				{
					Bitmap b_wrng = null;										//the wrong bitmap will be null at the start
					if (buttonCaption.equalsIgnoreCase("A"))					//If the button caption is A and the answer choice is A
						b_wrng = BitmapFactory.decodeResource(getResources(),	//decode the bitmap for the wrong bitmap
								R.drawable.a_wrong);
					if (buttonCaption.equalsIgnoreCase("B"))					//if button caption is B and answer choice is B
						b_wrng = BitmapFactory.decodeResource(getResources(),   //decode the bitmap for the wrong bitmap
								R.drawable.b_wrong);
					if (buttonCaption.equalsIgnoreCase("C"))					//if the button cpation is C and the answer choice is C..etc.
						b_wrng = BitmapFactory.decodeResource(getResources(),
								R.drawable.c_wrong);
					if (buttonCaption.equalsIgnoreCase("D"))
						b_wrng = BitmapFactory.decodeResource(getResources(),
								R.drawable.d_wrong);
					if (buttonCaption.equalsIgnoreCase("E"))
						b_wrng = BitmapFactory.decodeResource(getResources(),
								R.drawable.e_wrong);
					btChoice.setImageBitmap(b_wrng);							//for each represent the case appropriate bitmap for the button is set in changing mode
				}

				if (buttonCaption.equalsIgnoreCase(q.getAnswerChoice())) 
				{
					Bitmap b_right = null;										//in contrast, the correct bitmap would be null
					if (buttonCaption.equalsIgnoreCase("A"))					//depending on whether its a, b, c, d or e
						b_right = BitmapFactory.decodeResource(
								getResources(), R.drawable.a_right);
					if (buttonCaption.equalsIgnoreCase("B"))
						b_right = BitmapFactory.decodeResource(
								getResources(), R.drawable.b_right);
					if (buttonCaption.equalsIgnoreCase("C"))
						b_right = BitmapFactory.decodeResource(
								getResources(), R.drawable.c_right);
					if (buttonCaption.equalsIgnoreCase("D"))
						b_right = BitmapFactory.decodeResource(
								getResources(), R.drawable.d_right);
					if (buttonCaption.equalsIgnoreCase("E"))
						b_right = BitmapFactory.decodeResource(
								getResources(), R.drawable.e_right);
					btChoice.setImageBitmap(b_right);
				}
			}

			buttonLayout.addView(btChoice);
		}
		return buttonLayout;													//returning the button layout	
	}

	private class ChoiceButtonListener implements View.OnClickListener 
	{
		//records the chosen answer, updates score and results, then shows the answer screen
		public void onClick(View v) 
		{
			ImageButton btChoice = (ImageButton) v;									//use image button as  reference
			// Both arrays are sized to the question count on the first answer and cleared only by
			// "Try Again". Unanswered slots stay null or false.
			if (selectedAnswer == null)												//if selectedAnswer is null
				selectedAnswer = new String[quiz.getQuestions().length];			//then classify it to consume total number of questions

			int num_id = btChoice.getId();											//id of the clicked choice button
			String temp;
			if (num_id == 0)
				temp = "A";															//map the button id to its answer letter
			else if (num_id == 1)
				temp = "B";
			else if (num_id == 2)
				temp = "C";
			else if (num_id == 3)
				temp = "D";
			else
				temp = "E";
			selectedAnswer[currentQuestion] = temp;									//store the chosen answer for the current question
			// This comparison is case-sensitive, while the marking in addButtonChoice and
			// addNextButtons ignores case. An answer key stored in lower case would be scored
			// wrong but drawn as right.
			if (selectedAnswer[currentQuestion]
					.equals(quiz.getQuestions()[currentQuestion].getAnswerChoice())) 
			{
				score++;															//in case answer choice matches with the current quiz question, then increase the score
				
				if (results != null)												//if the results array exists, mark the question as correct
					results[currentQuestion] = true;
				else
				{
					results = new boolean[quiz.getQuestions().length];				//otherwise create the results array first
					results[currentQuestion] = true;
				}
				updateUIAfterAnsweringQuestion();
			} else																	//the chosen answer is wrong
			{
				if (results != null)												//mark the question as wrong
					results[currentQuestion] = false;
				else
				{
					results = new boolean[quiz.getQuestions().length];				//create the results array first if needed
					results[currentQuestion] = false;
				}
				updateUIAfterAnsweringQuestion();
			}
		}
	}

	//build the header row with the question number and the current score
	private LinearLayout questionDetailsHeader(String text) 
	{
		//dynamically creating LinearLayout
		LinearLayout l1 = new LinearLayout(context);							//Linear Layout is collection of view groups that act as a single 
		l1.setBackgroundColor(Color.WHITE);										//unit for seamlessly putting views in single row (linnear) of column.
		l1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,	//This is dynamically creating linear layout setting parameters of layout
				64));			
		l1.setPadding(5, 3, 20, 3);										
		l1.setWeightSum(1.0f);													
		l1.setGravity(Gravity.CENTER);											
		//dynamically creating Text View object to display text
		TextView tv = new TextView(context);									
		tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,	
				LayoutParams.WRAP_CONTENT, 0.0f));
		tv.setTextColor(Color.BLACK);											//set text color to black
		tv.setTextSize(20);														//set text size to 20
		tv.setText(text);														//set text view to the string data from parameter
		tv.setGravity(Gravity.LEFT);											//set text orientation to left mode
		l1.addView(tv);															//add view to specified linear layout		

		LinearLayout l2 = new LinearLayout(context);							//creating new instance of Linear Layout
		// This weight-1 spacer pushes the score text to the right edge of the header.
		l2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 1.0f));	
		l2.setGravity(Gravity.CENTER);											//the positioning of the linear layout must reside at center
		l1.addView(l2);															//add the sublinear layout to lineaar layout l1
		TextView tv2 = new TextView(context);									//creating new instance of TextView reference class
		// This resets the first label's layout params again, and tv2 keeps default params. tv2
		// ends up right-aligned after the weighted spacer l2.
		tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 0.0f));					
		tv2.setTextColor(Color.BLACK);											//setting text color to black
		tv2.setTextSize(20);													//setting text size of the score to 20
		tv2.setText("Score: " + score);
		tv2.setGravity(Gravity.RIGHT);
		l1.addView(tv2);
		return l1;
	}

	//if the following question parameter is less than the length of the question
	private void showNextQuestion() 
	{
		// The increment comes before the bounds check, so after the last question currentQuestion
		// equals the question count. "Try Again" resets it to 0.
		currentQuestion++;
		if (currentQuestion < this.quiz.getQuestions().length) 
		{
			//store question image into mainLinearLayout
			mainLinearLayout.removeAllViews();									//removes all rendered views related to question
			mainLinearLayout = null;											//set mainLinearLayout references to null
			try {		
				createUI(false, 0);												//build the screen for the next question
			} catch (Exception e) {
			}
		} else {
			// last question finished. Next button show report card/next quiz card
			mainLinearLayout.removeAllViews();									//remove all rendered views
			mainLinearLayout = null;											//set mainLinearLayout references to null
			try {
				showFinalUI(false);												//and since the last question finished, show final results of the quiz
			} catch (Exception e) {
			}
		}
	}

	private void updateUIAfterAnsweringQuestion() {

		// After an answer, the same question is redrawn with choices disabled and the answer image
		// (screen 1). That screen carries the result text and the next button.
		if (currentQuestion < this.quiz.getQuestions().length) 					//if the current question is within the question's length	
		{											
			mainLinearLayout.removeAllViews();									//then remove all the views 			
			mainLinearLayout = null;											//and make it point to null for its references
			try {
				createUI(true, 1);												//and show the answer screen with choices disabled
			} catch (Exception e) {
			}
		} else {
			// last question finished. Next button show report card/next quiz card
			mainLinearLayout.removeAllViews();									//Else if the question is not within question's length
			mainLinearLayout = null;											//then remove all views and make linear layout null and references
			try {
				showFinalUI(false);												//and show the final ui view
			} catch (Exception e) {
			}
		}

	}

	//show the list of questions and results
	private void showFinalUI(boolean read) throws Exception 
	{
		mainLinearLayout = new LinearLayout(context);							//it creates new instance of the mainLinearLayout
		mainLinearLayout.setOrientation(LinearLayout.VERTICAL);				    //to occupy the total screen
		mainLinearLayout.setBackgroundColor(Color.rgb(240, 240, 240));			//set the background color to rgb value dynamically
		LinearLayout.LayoutParams params = 										//use params to properly format and set them into the linear 
			new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,	//layout
					LinearLayout.LayoutParams.FILL_PARENT, 1.0F);
		mainLinearLayout.setLayoutParams(params);							
		mainLinearLayout.setWeightSum(1.0F);								

		LinearLayout header = addHeader("Quiz Results");						//header for the quiz results
		mainLinearLayout.addView(header, android.view.ViewGroup.LayoutParams.FILL_PARENT, 64);
		listLinearLayout = new LinearLayout(context);
		listLinearLayout.setOrientation(LinearLayout.VERTICAL);
		listLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1.0f));
		if (read) 
		{
			readFromDb();
		} else 
		{
			// get the date
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");			//format used for the report card date
			Date d = new Date(System.currentTimeMillis());							//current time

			date = sdf.format(d);

			try 
			{
				// Percent of questions answered correctly, and each lower threshold overwrites the
				// grade before it. For example, 7 of 10 gives 70.0, which is not below 70, so the
				// grade stays "C". An empty question array would divide by zero, giving NaN or
				// Infinity, and leave "A".
				double p = (double) score / this.quiz.getQuestions().length * 100;
				grade = "A";
				if (p < 90)		grade = "B";
				if (p < 80)		grade = "C";
				if (p < 70)		grade = "D";
				if (p < 60)		grade = "F";

				DatabaseHelper dbh = new DatabaseHelper(context);
				// Stores the answers under the same "name###id" key that readFromDb looks up.
				// Failures here are only printed, so the results screen still appears.
				dbh.insert(quiz.getName()+"###"+quiz.getId(), results, selectedAnswer, grade);
				dbh.closeDb();
			} catch (Exception e) 
			{
				e.printStackTrace();
			}

		}
		this.listLinearLayout.addView(getResults());
		this.listLinearLayout.addView(new LinearLayout(context), LayoutParams.FILL_PARENT, 10);
		this.listLinearLayout.addView(getEachQuestionResults());
		ScrollView mainScrollView = new ScrollView(context);
		mainScrollView.addView(listLinearLayout);
		this.mainLinearLayout.addView(mainScrollView);
		setContentView(this.mainLinearLayout);
	}

	//Get question results
	private LinearLayout getResults() 
	{
		LinearLayout ln = new LinearLayout(context);
		ln.setPadding(20, 20, 20, 20);											//set padding of the linear layout
		ln.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));									//set the layout params of the linear layout

		LinearLayout lnMain = new LinearLayout(context);
		lnMain.setPadding(10, 10, 10, 10);
		lnMain.setOrientation(LinearLayout.VERTICAL);
		lnMain.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		lnMain.setGravity(Gravity.CENTER_VERTICAL);
		ln.addView(lnMain);

		// for round rectangle
		float[] outerRadius = new float[8];
		// RoundRectShape takes x/y radius pairs for the four corners, hence eight equal entries
		// for a uniform 12 px rounding.
		outerRadius[0] = 12;
		outerRadius[1] = outerRadius[0];
		outerRadius[2] = outerRadius[0];
		outerRadius[3] = outerRadius[0];
		outerRadius[4] = outerRadius[0];
		outerRadius[5] = outerRadius[0];
		outerRadius[6] = outerRadius[0];
		outerRadius[7] = outerRadius[0];

		// The inner rectangle and radii make this a 4 px rounded border, not a filled box.
		RectF inset = new RectF(4, 4, 4, 4);
		ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(
				outerRadius, inset, outerRadius));
		mDrawable.getPaint().setColor(0xFF74AC23);
		lnMain.setBackgroundDrawable(mDrawable.getCurrent());

		lnMain.addView(getScoreLayout("Total Questions", this.quiz
				.getQuestions().length
				+ "", Color.BLACK));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);

		int a = 0;
		// A question counts as attempted when its selected answer is non-null. With no answers at
		// all the array is null and the count stays 0.
		if (selectedAnswer != null)
		{
			for (int i = 0; i < selectedAnswer.length; i++)
			{
				if (selectedAnswer[i] != null)
					a++;
			}
		}

		lnMain.addView(getScoreLayout("Attempted Questions", a + "",
				Color.BLACK));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);
		lnMain.addView(getScoreLayout("Date", date, Color.BLACK));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);
		lnMain.addView(getScoreLayout("Score", score + " of "
				+ quiz.getQuestions().length, Color.BLACK));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);
		int color = Color.BLACK;
		// The colour follows the grade letters produced in showFinalUI. "N/A", kept when nothing
		// was computed or read, falls back to black.
		if (grade.equalsIgnoreCase("A")) color = Color.rgb(0, 255, 0);
		if (grade.equalsIgnoreCase("B")) color = Color.rgb(0, 120, 0);
		if (grade.equalsIgnoreCase("C")) color = Color.BLACK;
		if (grade.equalsIgnoreCase("D")) color = Color.rgb(255, 128, 0);
		if (grade.equalsIgnoreCase("F")) color = Color.RED;
		lnMain.addView(getScoreLayout("Grade", grade,
				color));
		lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);
		Button bt = new Button(context);
		//set the button's text
		bt.setText("Try Again");
		bt.setOnClickListener(new Button.OnClickListener() 
		{
			//restart the quiz from the first question
			public void onClick(View arg0) 
			{
				try 
				{
					// All per-attempt state is reset before rebuilding, so the next first answer
					// reallocates selectedAnswer and results.
					score = 0;														//the score's variable has set be to 0 again
					currentQuestion = 0;											//currentQuestion of the parameter is at 0
					results = null;													//as is the results question
					selectedAnswer = null;											//and also the selected answer
					createUI(false, 0);												//show the first question again
				} catch (Exception e) 
				{
					e.printStackTrace();
				}

			}
		});
		lnMain.addView(bt);

		return ln;
	}

	/*
	 * scorelayout to be displayed in the report card
	 */
	private LinearLayout getScoreLayout(String text, String caption, int color) {
		LinearLayout middle = new LinearLayout(context);
		middle.setGravity(Gravity.CENTER_VERTICAL);

		// Question row	
		TextView tv2 = new TextView(context);
		tv2.setTextColor(Color.BLACK);
		tv2.setPadding(10, 0, 0, 0);
		tv2.setText(text);
		tv2.setTextSize(18);
		middle.addView(tv2, 150, LayoutParams.WRAP_CONTENT);
	
		ImageView lineImg = new ImageView(context);
		lineImg.setImageResource(R.drawable.line);
		lineImg.setPadding(10, 0, 0, 0);
		middle.addView(lineImg);

		TextView tv3 = new TextView(context);
		tv3.setTextColor(Color.BLACK);
		tv3.setPadding(30, 0, 0, 0);
		tv3.setText(caption);
		tv3.setTextSize(18);
		tv3.setTextColor(color);
		middle.addView(tv3);

		return middle;
	}

	private LinearLayout getEachQuestionResults() 
	{
		LinearLayout ln = new LinearLayout(context);
		ln.setPadding(20, 20, 20, 20);
		ln.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		LinearLayout lnMain = new LinearLayout(context);
		lnMain.setPadding(10, 10, 10, 10);
		lnMain.setOrientation(LinearLayout.VERTICAL);
		lnMain.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		lnMain.setGravity(Gravity.CENTER_VERTICAL);
		ln.addView(lnMain);

		// for round rectangle
		float[] outerRadius = new float[8];
		outerRadius[0] = 12;
		outerRadius[1] = outerRadius[0];
		outerRadius[2] = outerRadius[0];
		outerRadius[3] = outerRadius[0];
		outerRadius[4] = outerRadius[0];
		outerRadius[5] = outerRadius[0];
		outerRadius[6] = outerRadius[0];
		outerRadius[7] = outerRadius[0];

		RectF inset = new RectF(4, 4, 4, 4);
		ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(
				outerRadius, inset, outerRadius));
		mDrawable.getPaint().setColor(0xFF74AC23);
		lnMain.setBackgroundDrawable(mDrawable.getCurrent());
		for (int i = 0; i < this.quiz.getQuestions().length; i++) 
		{
			// results[i] is only read when selectedAnswer[i] is set. The listener writes both for
			// the same question, and readFromDb allocates both together.
			if (this.selectedAnswer == null || selectedAnswer[i]==null)// question was not attempted
			{
				String caption = "N/A";
				int color = Color.BLACK;
				// Unattempted questions get a disabled "Explain" button, because Explanation
				// receives the selected answer, which is null here.
				lnMain.addView(getQuestionResultLayout(i, caption, color, false));
			} else
			{
				if (this.results[i]) // if answer is true
				{
					String caption = "Correct";
					int color = Color.rgb(0, 255, 0);
					lnMain.addView(getQuestionResultLayout(i, caption, color, true));
				} else {
					String caption = "Wrong";
					int color = Color.RED;
					lnMain.addView(getQuestionResultLayout(i, caption, color, true));
				}
			}
			
			// Separator lines go only between rows, not after the last one.
			if (i < this.quiz.getQuestions().length - 1)
				lnMain.addView(line(), LayoutParams.FILL_PARENT, 16);
		}
		return ln;
	}

	private LinearLayout getQuestionResultLayout(int i, String caption,
			int color, boolean enable) 
	{
		LinearLayout middle = new LinearLayout(context);
		middle.setGravity(Gravity.CENTER_VERTICAL);

		TextView tv2 = new TextView(context);
		tv2.setTextColor(Color.BLACK);
		tv2.setPadding(10, 0, 0, 0);
		tv2.setText(((i + 1) + ". "));
		tv2.setTextSize(18);
		middle.addView(tv2, 65, LayoutParams.WRAP_CONTENT);

		TextView tv3 = new TextView(context);
		tv3.setTextColor(color);
		tv3.setPadding(0, 0, 10, 0);
		tv3.setText(caption);
		tv3.setTextSize(18);
		middle.addView(tv3, 120, LayoutParams.WRAP_CONTENT);

		ImageView lineImg = new ImageView(context);
		lineImg.setImageResource(R.drawable.line);
		lineImg.setPadding(10, 0, 10, 0);
		middle.addView(lineImg);

		Button bt = new Button(context);
		bt.setText("Explain");
		bt.setEnabled(enable);
		bt.setOnClickListener(new Button.OnClickListener() 
		{
			public void onClick(View arg0) 
			{
				System.out.println("Question number: " + i);
				new Explanation(activityContext, quiz
						.getQuestions()[i],
						selectedAnswer[i]);

			}
		});
		middle.addView(bt, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		return middle;
	}

	private void readFromDb() 
	{
		DatabaseHelper dbh = new DatabaseHelper(context);
		// The key "name###id" must match the one built in showFinalUI for the insert, or no stored
		// answers are found.
		List<String> list = dbh.getData(quiz.getName()+"###"+quiz.getId(), true); // true for report card
		
		dbh.closeDb();
		// The arrays are sized to the current quiz, so stored groups beyond its question count
		// would overflow them.
		selectedAnswer = new String[quiz.getQuestions().length];
		results = new boolean[quiz.getQuestions().length];
		// each stored question takes five consecutive entries
		for (int i = 0; i<list.size(); i+=5)
		{
			// Date and grade are repeated per question, so the last group read wins.
			date = list.get(i+1);
			// The flag must parse as an integer, or NumberFormatException leaves the caller's
			// screen unbuilt.
			int sc = Integer.parseInt(list.get(i+2));
			// The score is summed from the per-question flags rather than read as one stored
			// total. It adds onto whatever score already holds.
			score += sc;
			if (sc == 1)
				results[i/5] = true;
			else results[i/5] = false;
			selectedAnswer[i/5] = list.get(i+3);
			grade = list.get(i+4);
				
		}
	}

	private LinearLayout line() 
	{
		LinearLayout linelay = new LinearLayout(context);
		linelay.setPadding(5, 7, 5, 7);
		LinearLayout line = new LinearLayout(context);
		line.setBackgroundColor(Color.WHITE);
		linelay.addView(line, LayoutParams.FILL_PARENT, 2);
		return linelay;
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		//re-attach the current layout after a configuration change
       super.onConfigurationChanged(newConfig);
       // Re-attaches the current tree after a configuration change. This relies on
       // mainLinearLayout being set, which holds except in the short gap while a screen is
       // rebuilt.
       setContentView(mainLinearLayout);
		
	}
}
