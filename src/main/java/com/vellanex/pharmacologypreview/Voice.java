/*
 * Shows one dictionary phrase and plays its sound from the app's assets on each tap. play releases
 * any earlier player before it makes a new one, so only one MediaPlayer is held at a time, and
 * onDestroy releases the last one.
 */
package com.vellanex.pharmacologypreview;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

/**
 * One phrase of the dictionary: its text, its image (the drawable named by the "image" extra) and
 * a button that plays its sound (the asset named by the "sound" extra).
 */
public class Voice extends Activity {

	private MediaPlayer mPlayer;
	private String mSound;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voice);

		((TextView) findViewById(R.id.header)).setText(getIntent().getStringExtra("phrase"));
		((ImageView) findViewById(R.id.image)).setImageResource(getResources().getIdentifier(
				getIntent().getStringExtra("image"), "drawable", getPackageName()));
		mSound = getIntent().getStringExtra("sound");
		findViewById(R.id.ImageView01).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				play();
			}
		});
	}

	private void play() {
		if (mPlayer != null) mPlayer.release();
		mPlayer = new MediaPlayer();
		try {
			// The asset lives inside the package, so it is read through a descriptor with an
			// offset and a length; a missing asset throws IOException, which is logged and leaves
			// the new player unstarted.
			AssetFileDescriptor afd = getAssets().openFd(mSound);
			mPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			// prepare is synchronous, so start can follow it directly.
			mPlayer.prepare();
			mPlayer.start();
		} catch (IOException e) {
			Log.e("Voice", "cannot play " + mSound, e);
		}
	}

	@Override
	protected void onDestroy() {
		if (mPlayer != null) mPlayer.release();
		super.onDestroy();
	}
}
