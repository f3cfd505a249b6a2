/*
 * Shows the pages of one chapter as full-screen images in a Gallery, with an ad below. onCreate
 * reads the chapter number from the launching Intent and fills pics with that chapter's fixed list
 * of drawable ids. It then builds the adapters, loads two slide animations and wires the gallery's
 * focus, item-click and touch listeners; the click and touch listeners move the selection to the
 * static pos and swap in imad. The inner ImageAdapter reads pics, pos and click straight from the
 * activity, so pics must be filled before any adapter is attached. The static fields picval, pos
 * and click are shared by every instance of the class.
 */
package com.dalritix.collection.readplay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Implements ViewFactory through makeView, OnClickListener through onClick and
 * OnFocusChangeListener through onFocusChange. Only the focus listener is registered in onCreate,
 * on the gallery.
 */
public class Demo1 extends Activity implements ViewSwitcher.ViewFactory, View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * Static, so a single value is shared by all instances and by every caller of setPic and
	 * getPic; neither accessor checks the range.
	 */
	static int picval;
	public static void setPic(int i)
	{
		picval = i;
	}
	public static int getPic()
	{
		return picval;
	}
	
	ImageAdapter imad;
	private ImageButton leftarr;
	private ImageButton rightarr;
	/**
	 * Current page index, static and reset to 0 in onCreate. makeView clamps it to at most 6, and
	 * getView shows pics[pos] while click is set.
	 */
	static int pos;
	/**
	 * One-shot flag read by ImageAdapter.getView: when true, the next view built shows pics[pos]
	 * instead of its own position and the flag is cleared.
	 */
	static Boolean click = false;
	
	/**
	 * Looked up in onCreate from R.id.Gallery1; the listeners compare views against a fresh
	 * findViewById(R.id.Gallery1) rather than this field.
	 */
	Gallery gallery;
	/** Called when the activity is first created. */
	
	@Override
	  public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.demo1);
        Bundle b = this.getIntent ().getExtras ();
        
        // Bundle.getInt returns 0 when the key is absent, and no case matches 0, so a missing
        // chapter falls to the default array. getExtras returns null if the Intent carries no
        // extras, and then this line throws.
        final int chapterno = b.getInt ("chapter");
        
        LinearLayout l = (LinearLayout) this.findViewById(R.id.lldemo1);
        
        // Integer array of images for gallery
        
		switch(chapterno)
		{
		// Each case fills pics with that chapter's drawable ids in page order, and the array
		// length becomes the gallery's item count. For example, chapter 1 has 17 pages, a to q, at
		// indices 0 to 16.
		case 1:
			pics = new Integer []{
					R.drawable.st33pagea,R.drawable.st33pageb,R.drawable.st33pagec,R.drawable.st33paged,
					R.drawable.st33pagee,R.drawable.st33pagef,R.drawable.st33pageg,R.drawable.st33pageh,
					R.drawable.st33pagei,R.drawable.st33pagej,R.drawable.st33pagek,R.drawable.st33pagel,
					R.drawable.st33pagem,R.drawable.st33pagen,R.drawable.st33pageo,R.drawable.st33pagep,R.drawable.st33pageq};
			break;
		case 2:
			pics = new Integer []{
					R.drawable.st34pagea,R.drawable.st34pageb,R.drawable.st34pagec,R.drawable.st34paged,
					R.drawable.st34pagee,R.drawable.st34pagef,R.drawable.st34pageg,R.drawable.st34pageh,
					R.drawable.st34pagei,R.drawable.st34pagej,R.drawable.st34pagek,R.drawable.st34pagel,
					R.drawable.st34pagem,R.drawable.st34pagen};
			break;
		case 3:
			pics = new Integer []{
					R.drawable.st35pagea,R.drawable.st35pageb,R.drawable.st35pagec,R.drawable.st35paged,
					R.drawable.st35pagee,R.drawable.st35pagef,R.drawable.st35pageg,R.drawable.st35pageh,
					R.drawable.st35pagei,R.drawable.st35pagej,R.drawable.st35pagek,R.drawable.st35pagel};
			break;
		case 4:
			pics = new Integer []{
				R.drawable.st36pagea,R.drawable.st36pageb,R.drawable.st36pagec,R.drawable.st36paged,
				R.drawable.st36pagee,R.drawable.st36pagef,R.drawable.st36pageg,R.drawable.st36pageh};
			break;
		case 5:
			pics = new Integer []{
				R.drawable.st38pagea,R.drawable.st38pageb,R.drawable.st38pagec,R.drawable.st38paged,
				R.drawable.st38pagee,R.drawable.st38pagef,R.drawable.st38pageg};
			break;
		case 6:
			pics = new Integer []{
					R.drawable.st39pagea,R.drawable.st39pageb,R.drawable.st39pagec,R.drawable.st39paged,
					R.drawable.st39pagee,R.drawable.st39pagef,R.drawable.st39pageg,R.drawable.st39pageh};
					break;
		case 7:
			pics = new Integer []{
				R.drawable.st40pagea,R.drawable.st40pageb,R.drawable.st40pagec,R.drawable.st40paged,
				R.drawable.st40pagee,R.drawable.st40pagef,R.drawable.st40pageg,R.drawable.st40pageh,
				R.drawable.st40pagei,R.drawable.st40pagej,R.drawable.st40pagek,R.drawable.st40pagel,
				R.drawable.st40pagem,R.drawable.st40pagen};
			break;
		case 8:
			pics = new Integer []{
					R.drawable.st42pagea,R.drawable.st42pageb,R.drawable.st42pagec,R.drawable.st42paged,
					R.drawable.st42pagee,R.drawable.st42pagef,R.drawable.st42pageg,R.drawable.st42pageh,
					R.drawable.st42pagei,R.drawable.st42pagej};
					break;
		case 9:
			pics = new Integer []{
					R.drawable.st44pagea,R.drawable.st44pageb,R.drawable.st44pagec,R.drawable.st44paged,
					R.drawable.st44pagee,R.drawable.st44pagef,R.drawable.st44pageg,R.drawable.st44pageh,
					R.drawable.st44pagei,R.drawable.st44pagej,R.drawable.st44pagek,R.drawable.st44pagel,
					R.drawable.st44pagem};
					break;
		case 10:
			pics = new Integer []{
					R.drawable.st45pagea,R.drawable.st45pageb,R.drawable.st45pagec,R.drawable.st45paged,
					R.drawable.st45pagee,R.drawable.st45pagef,R.drawable.st45pageg,R.drawable.st45pageh,
					R.drawable.st45pagei};
					break;
		case 11:
			pics = new Integer []{
					R.drawable.st47pagea,R.drawable.st47pageb,R.drawable.st47pagec,R.drawable.st47paged,
					R.drawable.st47pagee,R.drawable.st47pagef,R.drawable.st47pageg,R.drawable.st47pageh,
					R.drawable.st47pagei,R.drawable.st47pagej,R.drawable.st47pagek};
					break;
		case 12:
			pics = new Integer []{
					R.drawable.st48pagea,R.drawable.st48pageb,R.drawable.st48pagec,R.drawable.st48paged,
					R.drawable.st48pagee,R.drawable.st48pagef,R.drawable.st48pageg,R.drawable.st48pageh};
					break;
		case 13:
			pics = new Integer []{
					R.drawable.st49pagea,R.drawable.st49pageb,R.drawable.st49pagec,R.drawable.st49paged,
					R.drawable.st49pagee,R.drawable.st49pagef,R.drawable.st49pageg,R.drawable.st49pageh,
					R.drawable.st49pagei,R.drawable.st49pagej,R.drawable.st49pagek,R.drawable.st49pagel,
					R.drawable.st49pagem,R.drawable.st49pagen,R.drawable.st49pageo,R.drawable.st49pagep,
					R.drawable.st49pageq,R.drawable.st49pager};
					break;
		case 14:
			pics = new Integer []{
					R.drawable.st50pagea,R.drawable.st50pageb,R.drawable.st50pagec,R.drawable.st50paged,
					R.drawable.st50pagee,R.drawable.st50pagef,R.drawable.st50pageg,R.drawable.st50pageh,
					R.drawable.st50pagei,R.drawable.st50pagej,R.drawable.st50pagek,R.drawable.st50pagel,
					R.drawable.st50pagem,R.drawable.st50pagen,R.drawable.st50pageo,R.drawable.st50pagep,
					R.drawable.st50pageq,R.drawable.st50pager,R.drawable.st50pages,R.drawable.st50paget};
					break;
		case 15:
			pics = new Integer []{
					R.drawable.st100pagea,R.drawable.st100pageb,R.drawable.st100pagec,R.drawable.st100paged,
					R.drawable.st100pagee,R.drawable.st100pagef,R.drawable.st100pageg,R.drawable.st100pageh,
					R.drawable.st100pagei,R.drawable.st100pagej,R.drawable.st100pagek,R.drawable.st100pagel,
					R.drawable.st100pagem};
					break;
		case 16:
			pics = new Integer []{
					R.drawable.st101pagea,R.drawable.st101pageb,R.drawable.st101pagec,R.drawable.st101paged,
					R.drawable.st101pagee,R.drawable.st101pagef,R.drawable.st101pageg,R.drawable.st101pageh,
					R.drawable.st101pagei};
					break;
		
		case 17:
			pics = new Integer []{
					R.drawable.st102pagea,R.drawable.st102pageb,R.drawable.st102pagec,R.drawable.st102paged,
					R.drawable.st102pagee,R.drawable.st102pagef,R.drawable.st102pageg,R.drawable.st102pageh,
					R.drawable.st102pagei,R.drawable.st102pagej,R.drawable.st102pagek,R.drawable.st102pagel,
					R.drawable.st102pagem,R.drawable.st102pagen,R.drawable.st102pageo,R.drawable.st102pagep,
					R.drawable.st102pageq,R.drawable.st102pager};
					break;
		case 18:
			pics = new Integer []{
					R.drawable.st103pagea,R.drawable.st103pageb,R.drawable.st103pagec,R.drawable.st103paged,
					R.drawable.st103pagee,R.drawable.st103pagef,R.drawable.st103pageg,R.drawable.st103pageh,
					R.drawable.st103pagei,R.drawable.st103pagej,R.drawable.st103pagek,R.drawable.st103pagel,
					R.drawable.st103pagem,R.drawable.st103pagen,R.drawable.st103pageo,R.drawable.st103pagep,
					R.drawable.st103pageq,R.drawable.st103pager,R.drawable.st103pages,R.drawable.st103paget,
					R.drawable.st103pageu,R.drawable.st103pagev,R.drawable.st103pagew,R.drawable.st103pagex,
					R.drawable.st103pagey};
					break;
		case 19:
			pics = new Integer []{
					R.drawable.st104pagea,R.drawable.st104pageb,R.drawable.st104pagec,R.drawable.st104paged,
					R.drawable.st104pagee,R.drawable.st104pagef,R.drawable.st104pageg,R.drawable.st104pageh,
					R.drawable.st104pagei,R.drawable.st104pagej,R.drawable.st104pagek,R.drawable.st104pagel,
					R.drawable.st104pagem,R.drawable.st104pagen,R.drawable.st104pageo,R.drawable.st104pagep,
					R.drawable.st104pageq};
					break;
		case 20:
			pics = new Integer []{
					R.drawable.st105pagea,R.drawable.st105pageb,R.drawable.st105pagec,R.drawable.st105paged,
					R.drawable.st105pagee,R.drawable.st105pagef,R.drawable.st105pageg,R.drawable.st105pageh,
					R.drawable.st105pagei,R.drawable.st105pagej,R.drawable.st105pagek,R.drawable.st105pagel,
					R.drawable.st105pagem,R.drawable.st105pagen,R.drawable.st105pageo,R.drawable.st105pagep,
					R.drawable.st105pageq,R.drawable.st105pager,R.drawable.st105pages,R.drawable.st105paget};
					break;
		case 21:
			pics = new Integer []{
					R.drawable.st106pagea,R.drawable.st106pageb,R.drawable.st106pagec,R.drawable.st106paged,
					R.drawable.st106pagee,R.drawable.st106pagef,R.drawable.st106pageg,R.drawable.st106pageh,
					R.drawable.st106pagei,R.drawable.st106pagej,R.drawable.st106pagek,R.drawable.st106pagel,
					R.drawable.st106pagem,R.drawable.st106pagen,R.drawable.st106pageo,R.drawable.st106pagep,
					R.drawable.st106pageq,R.drawable.st106pager,R.drawable.st106pages,R.drawable.st106paget,
					R.drawable.st106pageu,R.drawable.st106pagev};
					break;
		case 22:
			pics = new Integer []{
					R.drawable.st107pagea,R.drawable.st107pageb,R.drawable.st107pagec,R.drawable.st107paged,
					R.drawable.st107pagee,R.drawable.st107pagef,R.drawable.st107pageg,R.drawable.st107pageh,
					R.drawable.st107pagei,R.drawable.st107pagej,R.drawable.st107pagek,R.drawable.st107pagel,
					R.drawable.st107pagem,R.drawable.st107pagen,R.drawable.st107pageo,R.drawable.st107pagep,
					R.drawable.st107pageq,R.drawable.st107pager,R.drawable.st107pages,R.drawable.st107paget};
					break;
		case 23:
			pics = new Integer []{
					R.drawable.st108pagea,R.drawable.st108pageb,R.drawable.st108pagec,R.drawable.st108paged,
					R.drawable.st108pagee,R.drawable.st108pagef,R.drawable.st108pageg,R.drawable.st108pageh,
					R.drawable.st108pagei,R.drawable.st108pagej,R.drawable.st108pagek,R.drawable.st108pagel,
					R.drawable.st108pagem,R.drawable.st108pagen};
					break;
		case 24:
			pics = new Integer []{
					R.drawable.st109pagea,R.drawable.st109pageb,R.drawable.st109pagec,R.drawable.st109paged,
					R.drawable.st109pagee,R.drawable.st109pagef,R.drawable.st109pageg,R.drawable.st109pageh,
					R.drawable.st109pagei,R.drawable.st109pagej,R.drawable.st109pagek,R.drawable.st109pagel,
					R.drawable.st109pagem};
					break;
		
		case 25:
			pics = new Integer []{
					R.drawable.st110pagea,R.drawable.st110pageb,R.drawable.st110pagec,R.drawable.st110paged,
					R.drawable.st110pagee,R.drawable.st110pagef,R.drawable.st110pageg,R.drawable.st110pageh,
					R.drawable.st110pagei,R.drawable.st110pagej,R.drawable.st110pagek,R.drawable.st110pagel,
					R.drawable.st110pagem,R.drawable.st110pagen,R.drawable.st110pageo,R.drawable.st110pagep,
					R.drawable.st110pageq};
					break;
		case 26:
			pics = new Integer []{
					R.drawable.st141pagea,R.drawable.st141pageb,R.drawable.st141pagec,R.drawable.st141paged,
					R.drawable.st141pagee,R.drawable.st141pagef,R.drawable.st141pageg,R.drawable.st141pageh,
					R.drawable.st141pagei,R.drawable.st141pagej,R.drawable.st141pagek,R.drawable.st141pagel,
					R.drawable.st141pagem,R.drawable.st141pagen,R.drawable.st141pageo};
					break;
		
		case 27:
			pics = new Integer []{
					R.drawable.st142pagea,R.drawable.st142pageb,R.drawable.st142pagec,R.drawable.st142paged,
					R.drawable.st142pagee,R.drawable.st142pagef,R.drawable.st142pageg,R.drawable.st142pageh,
					R.drawable.st142pagei,R.drawable.st142pagej,R.drawable.st142pagek,R.drawable.st142pagel,
					R.drawable.st142pagem,R.drawable.st142pagen};
					break;
		
		case 28:
			pics = new Integer []{
					R.drawable.st143pagea,R.drawable.st143pageb,R.drawable.st143pagec,R.drawable.st143paged,
					R.drawable.st143pagee,R.drawable.st143pagef,R.drawable.st143pageg,R.drawable.st143pageh,
					R.drawable.st143pagei,R.drawable.st143pagej,R.drawable.st143pagek,R.drawable.st143pagel,
					R.drawable.st143pagem,R.drawable.st143pagen,R.drawable.st143pageo};
					break;
		case 29:
			pics = new Integer []{
					R.drawable.st144pagea,R.drawable.st144pageb,R.drawable.st144pagec,R.drawable.st144paged,
					R.drawable.st144pagee,R.drawable.st144pagef,R.drawable.st144pageg,R.drawable.st144pageh,
					R.drawable.st144pagei,R.drawable.st144pagej,R.drawable.st144pagek,R.drawable.st144pagel,
					R.drawable.st144pagem,R.drawable.st144pagen,R.drawable.st144pageo,R.drawable.st144pagep};
					break;
		case 30:
			pics = new Integer []{
					R.drawable.st145pagea,R.drawable.st145pageb,R.drawable.st145pagec,R.drawable.st145paged,
					R.drawable.st145pagee,R.drawable.st145pagef,R.drawable.st145pageg,R.drawable.st145pageh,
					R.drawable.st145pagei,R.drawable.st145pagej,R.drawable.st145pagek,R.drawable.st145pagel};
					break;
		
		case 31:
			pics = new Integer []{
					R.drawable.st146pagea,R.drawable.st146pageb,R.drawable.st146pagec,R.drawable.st146paged,
					R.drawable.st146pagee,R.drawable.st146pagef,R.drawable.st146pageg,R.drawable.st146pageh,
					R.drawable.st146pagei,R.drawable.st146pagej,R.drawable.st146pagek,R.drawable.st146pagel,
					R.drawable.st146pagem,R.drawable.st146pagen,R.drawable.st146pageo};
					break;
		
		case 32:
			pics = new Integer []{
					R.drawable.st147pagea,R.drawable.st147pageb,R.drawable.st147pagec,R.drawable.st147paged,
					R.drawable.st147pagee,R.drawable.st147pagef,R.drawable.st147pageg,R.drawable.st147pageh,
					R.drawable.st147pagei,R.drawable.st147pagej,R.drawable.st147pagek,R.drawable.st147pagel,
					R.drawable.st147pagem,R.drawable.st147pagen,R.drawable.st147pageo};
					break;
		
		// Covers 0 and any value outside 1 to 32 by reusing the same 12-page array as case 30.
		default:
			pics = new Integer []{
					R.drawable.st145pagea,R.drawable.st145pageb,R.drawable.st145pagec,R.drawable.st145paged,
					R.drawable.st145pagee,R.drawable.st145pagef,R.drawable.st145pageg,R.drawable.st145pageh,
					R.drawable.st145pagei,R.drawable.st145pagej,R.drawable.st145pagek,R.drawable.st145pagel};
					break;
				
		}
        
        // pos is static and keeps its value from an earlier instance; resetting it here makes each
        // chapter start at page 0.
        pos = 0;
        
        // Kept as a second adapter instance in imad for the listeners below to swap in. Both
        // adapters read the same pics array, so the swap shows the same pages.
        imad = new ImageAdapter(this);
        
        
        // Loaded once here; onClick only adjusts their timing and fill settings, and neither one
        // is started in this class.
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
		animationl = AnimationUtils.loadAnimation(this, R.anim.slide_right);
		
        gallery = (Gallery) findViewById(R.id.Gallery1);
        // Must come after the switch, since the adapter's getCount reads pics.length.
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnFocusChangeListener(this);
        
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	// v is the clicked item's view, so this acts only when that view is the Gallery
            	// itself; it then moves the selection to pos and sets imad as the adapter.
            	if(v ==  findViewById(R.id.Gallery1))
            	{
            		gallery.setSelection(pos);
            		gallery.setAdapter(imad);
            	}
            }
        });
        
        // Gesture detection
        gestureDetector = new GestureDetector(new MyGestureDetector());
        // Every touch on the gallery goes to gestureDetector. When the detector reports the event
        // handled, the selection moves to pos, imad is rebound and the touch is consumed.
        // Otherwise false is returned so the Gallery handles the touch itself.
        // MyGestureDetector.onFling returns false on every path.
        gestureListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
            	if(v ==  findViewById(R.id.Gallery1))
            	{
            		if (gestureDetector.onTouchEvent(event)) {
                		gallery.setSelection(pos);
                		gallery.setAdapter(imad);
                        return true;
                    } 
                    else 
                    {
                        return false;
                    }	
            	}
            	else 
            	{
                    return false;
                }	
            }
        };
        gallery.setOnTouchListener(gestureListener);
        
        
       
     // Look up the AdView as a resource and load a request.
       AdView adView = (AdView) this.findViewById(R.id.adViewPages);
       // A default request with no targeting. The demo1 layout must contain adViewPages, or the
       // lookup yields null and loadAd throws.
       AdRequest adRequest = new AdRequest.Builder().build();
       adView.loadAd(adRequest);
	}
	
	// Gesture detection
    private static final int SWIPE_MIN_DISTANCE = 120;
    /**
     * Flings whose vertical travel is more than this many pixels are rejected as not horizontal.
     */
    private static final int SWIPE_MAX_OFF_PATH = 250;
    /**
     * Minimum horizontal speed in pixels per second. With SWIPE_MIN_DISTANCE at 120 px, a fling
     * from x=400 to x=250 (150 px) at 300 px/s counts as right to left.
     */
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;
  
    /**
     * animation comes from slide_left and animationl from slide_right.
     */
    Animation animation, animationl;
 
    
@Override
public View makeView() {
	
	// Clamps pos to at most 6; for example, 9 becomes 6. rightarr is then hidden at pos 0 or below
	// and leftarr at 6 or above, so both arrow fields must be assigned before this runs.
	if(pos >= 6)
	{
		pos = 6;
	}
	
	if(pos <= 0)
	{
		rightarr.setVisibility(View.INVISIBLE);
	}
	
	if(pos >= 6)
	{
		leftarr.setVisibility(View.INVISIBLE);
	}
	
  // Returns a new ImageView each time; it fills its FrameLayout parent and FIT_XY stretches the
  // image to that size.
  ImageView i = new ImageView(this);
  i.setScaleType(ImageView.ScaleType.FIT_XY);
  i.setLayoutParams(new FrameLayout.LayoutParams(
       FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
  // Color.alpha(100) takes the top byte of 100, which is 0, so the background colour is 0, fully
  // transparent.
  i.setBackgroundColor(Color.alpha(100));
  return i;
}

@Override
public void onClick(View v) {
	// Sets both slide animations to 200 ms, repeat mode 0, with fill enabled but not kept after
	// the end. The clicked view v is not consulted.
	animation.getInterpolator();
 	animation.setDuration(200);
   	animation.setRepeatMode(0);
   	animation.setFillAfter(false);
   	animation.setFillEnabled(true);
   	
	animationl.getInterpolator();
   	animationl.setDuration(200);
   	animationl.setRepeatMode(0);
   	animationl.setFillAfter(false);
   	animationl.setFillEnabled(true);
	
	
}
/**
 * Inner class so it can read the swipe constants; onFling sorts a fling by direction but changes
 * no state.
 */
class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Any exception, such as a null e1 throwing on getY, is swallowed and falls through to
        // return false.
        try {
            // Rejects flings that drift more than 250 px vertically; for example, y from 100 to
            // 400 is 300 px and is rejected.
            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                return false;
            // right to left swipe
            if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                              
            }  else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
               
            }
            
        } catch (Exception e) {
            // nothing
        }
        return false;
    }
} 
/**
 * Non-static inner class that reads pics, pos and click from the enclosing activity. Both item and
 * id are simply the position.
 */
public class ImageAdapter extends BaseAdapter {
	
		int mGalleryItemBackground, imgpos;
		
	    private Context ctx;
	    // Constructor
	    public ImageAdapter(Context c) {
	        ctx = c;
	        
	    }
	    @Override
	    public int getCount() {
	        // The item count equals the chapter's page count. pics is null until the switch in
	        // onCreate runs, so the adapter must not be queried before then.
	        return pics.length;
	    }
	    @Override
	    public Object getItem(int position) {
	        return position;
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	// A new ImageView is built on every call and convertView is never reused. The
	    	// activity's iView field ends up holding the most recently built view.
	    	iView = new ImageView(ctx);
	    	
	    	int imgposn = pos;
	    	 // Reads and clears the static click flag, so at most one view per setting shows
	    	 // pics[pos]. Every other call shows pics[position], which stays in range because
	    	 // getCount is pics.length.
	    	 if(click)
			  {
	    		 click = false;
				  
				  iView.setImageResource(pics[pos]);
			  }
			  else
			  {
				  iView.setImageResource(pics [position]);
			  }
	       
	        iView.setScaleType(ImageView.ScaleType.FIT_XY);
	       iView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
	       // As in makeView, Color.alpha(100) is 0, so the background is transparent.
	       iView.setBackgroundColor(Color.alpha(100));
	        
	        return iView;
	       
	    }
	
	}
	/**
	 * Drawable ids of the current chapter's pages, set once in onCreate and read by ImageAdapter.
	 */
	Integer[] pics;
	ImageView iView;
	String key;
	/**
	 * Set by onFocusChange and checked by onItemSelected.
	 */
	Boolean rclick = false;
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Stores only true, because the condition requires hasFocus; losing focus leaves rclick
		// unchanged.
		if(v ==  findViewById(R.id.Gallery1) && hasFocus)
		{
			rclick = hasFocus;
		}
	}
	/**
	 * Not an override, and the class implements no selection listener, so this runs only when
	 * called directly. When v is the gallery and rclick is set, it moves the selection to pos and
	 * rebinds imad.
	 */
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
			if(v ==  findViewById(R.id.Gallery1) && rclick)
			{
			gallery.setSelection(pos);
			gallery.setAdapter(imad);
			}
		
	}
	
	

	
}
