/*
 * Builds the app's menu screen from the main layout. The chapter list is filled from the chapters
 * string array, and a tapped row starts Demo1 with a 1-based "chapter" extra. The Paint button
 * starts FingerPaint with a "stor" key and a "pagenbr" index.
 */
package com.dalritix.collection.readplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

/**
 * The menu Splash opens: the chapter list, each opening Demo1 on its pages, and the Paint button.
 */
public class Main extends Activity {

	@Override
	  public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        ListView chapters = (ListView) findViewById(R.id.listChapters);
        // Each string-array entry becomes one platform simple_list_item_1 row, in array order, so
        // a row's position is its index in the array.
        chapters.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
        		getResources().getStringArray(R.array.chapters)));

        // Position 0 is chapter 1, as Demo1 numbers its chapters from 1 to 32.
        chapters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	Intent intent = new Intent(Main.this, Demo1.class);
            	// For example, the fifth row has position 4 and sends chapter 5, which MainTest
            	// checks.
            	intent.putExtra("chapter", position + 1);
            	startActivity(intent);
            }
        });

        Button paint = (Button) findViewById(R.id.btnPaint);
        paint.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Main.this, FingerPaint.class);
				// The "stor" and "pagenbr" keys must match the keys FingerPaint reads. Page 0
				// opens on the "a" pages: FingerPaintTest reaches the "b" pages after one
				// Next-page press.
				intent.putExtra("stor", "st100");
				intent.putExtra("pagenbr", 0);
				startActivity(intent);
			}
		});
	}

}
