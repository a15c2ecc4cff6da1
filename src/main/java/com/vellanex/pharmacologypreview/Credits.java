/*
 * Shows the credits layout titled "Help" for any value of the "what" intent extra, which is 1 when
 * absent.
 */
package com.vellanex.pharmacologypreview;

import android.app.Activity;
import android.os.Bundle;

public class Credits extends Activity {
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int showWhat = getIntent().getIntExtra("what", 1);
        if (showWhat == 1) {
        	setTitle("Help");
            setContentView(R.layout.credits);
        }
        else {
        	setTitle("Help");
            setContentView(R.layout.credits);
        }
	}
	
}
