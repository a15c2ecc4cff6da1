/*
 * Steps through a set of flashcard images, each card showing either its question or its answer
 * drawable. The three click listeners only change the card number and the answer flag and then
 * call showCard, which rebuilds the drawable name from those two fields and the set id, so
 * showCard is the one place that turns this state into the screen.
 */
package com.vellanex.pharmacologypreview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The cards of one flashcard set: card n shows the drawable named id + "qc" + n, and a tap on it
 * turns it to its answer, id + "ac" + n.
 */
public class FlashImageTest extends Activity {

	private String mView;
	private int mTotal;
	private int mCard = 1;
	private boolean mAnswer;
	private ImageView mImage;
	private TextView mSerial;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flashimageviewtest);
		setTitle(getIntent().getCharSequenceExtra("title"));
		mView = getIntent().getStringExtra("id");
		// Without a "totalcount" extra the set has one card, and next and prev both stay on card
		// 1.
		mTotal = getIntent().getIntExtra("totalcount", 1);

		mImage = (ImageView) findViewById(R.id.imageview1);
		mSerial = (TextView) findViewById(R.id.serialno);
		mImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mAnswer = !mAnswer;
				showCard();
			}
		});
		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Next stops at the last card: on card 5 of 5 it leaves mCard at 5 but still turns
				// the card back to its question side.
				if (mCard < mTotal) mCard++;
				mAnswer = false;
				showCard();
			}
		});
		findViewById(R.id.prev).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mCard > 1) mCard--;
				mAnswer = false;
				showCard();
			}
		});
		showCard();
	}

	private void showCard() {
		// For an id of "set" on card 3, the question is "setqc3" and the answer is "setac3".
		String name = mView + (mAnswer ? "ac" : "qc") + mCard;
		mImage.setImageResource(getResources().getIdentifier(name, "drawable", getPackageName()));
		mSerial.setText(mCard + " of " + mTotal);
	}
}
