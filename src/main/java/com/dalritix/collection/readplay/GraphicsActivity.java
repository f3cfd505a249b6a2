/*
 * Activity subclass whose onCreate and setContentView only call through to Activity and add no
 * behaviour.
 */
package com.dalritix.collection.readplay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

class GraphicsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     
    }
    
    @Override
    public void setContentView(View view) {
        super.setContentView(view);
      
    }
}
