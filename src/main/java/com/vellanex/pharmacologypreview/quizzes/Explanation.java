/*
 * Builds and shows a dialog entirely from its constructor: a text line with the chosen and right
 * letters above the question's answer image, read from the assets. Creating an Explanation is the
 * whole call, and it keeps no fields.
 */
package com.vellanex.pharmacologypreview.quizzes;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a dialog with a question's answer image and the chosen and right answers.
 */
public class Explanation {

	public Explanation(Context context, Question question, String chosen) {
		Dialog dialog = new Dialog(context);
		dialog.setTitle("Explanation");

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(context);
		text.setText("Your answer: " + chosen + "\nRight answer: " + question.getAnswerChoice());
		layout.addView(text);

		ImageView image = new ImageView(context);
		try {
			// A missing image is only logged, and the dialog still shows the text with an empty
			// image.
			InputStream is = context.getAssets().open(question.getAnswerImage());
			image.setImageBitmap(BitmapFactory.decodeStream(is));
			is.close();
		} catch (IOException e) {
			Log.e("Explanation", "no answer image " + question.getAnswerImage(), e);
		}
		layout.addView(image);

		// The ScrollView lets a tall answer image scroll inside the dialog.
		ScrollView scroll = new ScrollView(context);
		scroll.addView(layout);
		dialog.setContentView(scroll);
		dialog.show();
	}
}
