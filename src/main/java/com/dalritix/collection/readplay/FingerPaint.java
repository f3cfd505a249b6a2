/*
 * Runs a finger-painting screen where the user colours over a page picture chosen by the intent
 * extras "stor" and "pagenbr", then saves the result as a PNG. onCreate turns the page number into
 * a letter and looks up two drawables, a colour page and a line page. It then builds the MyView
 * canvas, a bottom sliding drawer of tool buttons and an ad banner inside one RelativeLayout. The
 * activity and its inner view share the fields mPaint, defaultPaint, porterEffects, rubberMode,
 * ZoomIn and the two page ids. The buttons change these fields, and MyView reads them on every
 * draw and touch. MyView must be built only after onCreate has set ScreenWidth, ScreenHeight and
 * the page ids, because its field initializers decode and scale those pages.
 */
package com.dalritix.collection.readplay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class FingerPaint extends GraphicsActivity {

	  /**
	   * Screen size in pixels, shared statically with MyView, which uses it to scale every page
	   * bitmap, to offset the zoom quadrants and to bound the pixel loops in applyMask.
	   */
	  public static  int ScreenWidth;
	  public static  int ScreenHeight;
	  /**
	   * Folder for saved drawings; both save methods create it on demand before writing.
	   */
	  private static File APP_FILE_PATH = new File("/sdcard/Paint");
	  public MyView myView;
	  public int isFirstTime = 0;
	  /**
	   * Zoom quadrant read by onDraw and onTouchEvent: values 1 to 4 show one quarter of the page
	   * at double scale, and any other value draws unscaled.
	   */
	  public int ZoomIn = 0;
	  public int ColorPageForDrawing = R.drawable.st100pagea;
	  public int PageForDrawing = R.drawable.st100pagea;
	  /**
	   * Brush effect index from 0 to 9, advanced by the Effects button; the starting value 7 gives
	   * a random colour on every frame and segments that are committed as the finger moves.
	   */
	  int porterEffects = 7;
	  /**
	   * First colour of the gradients used by effects 3 and 9; each stroke started outside effect
	   * 7 replaces it with a random opaque colour.
	   */
	  int colorName = Color.MAGENTA;
	  /**
	   * Set to 1 while the eraser is active, which makes onDraw skip the effect setup so the
	   * eraser shader stays on the brush.
	   */
	  int rubberMode = 0;
	  Drawable imagePage;
	  int imagePageResource;
	  Drawable imageLinePage;
	  int imageLinePageResource;
	  BitmapFactory.Options opt = new BitmapFactory.Options();
	  int resumer = 0;
	  private String stor;
	  private int pagenbr;
	  private AdView adView;
	  /**
	   * Index into the colour table in RemoveEraserMode; at 0 the brush returns as black after
	   * erasing.
	   */
	  int currentColorSelection = 0;
	  private Paint mPaint;
	  private Paint defaultPaint;
	  private MaskFilter  mEmboss;
	  private MaskFilter  mBlur;
	  private float mBrushSize = 20;
	  private String pagename;
	  /**
	   * Page index used by the Backgrounds button; it starts at 0 whatever pagenbr was passed in,
	   * so the first press always loads page 1.
	   */
	  int switchVar = 0;
	  String randomFileName;
	  int totalPages = 15;
	  Random randFile = new Random();

	 @Override
	    protected void onCreate(Bundle savedInstanceState) {

		  	// Read first because MyView's field initializers scale the pages to these sizes.
		  	Display display = getWindowManager().getDefaultDisplay();
			ScreenWidth = display.getWidth();  // deprecated
			ScreenHeight = display.getHeight();  // deprecated

			// Both extras are required, since "stor" goes into every resource name built below.
			Bundle param = getIntent().getExtras();
			stor = param.getString("stor");
			pagenbr = param.getInt("pagenbr");
			Log.i("Stor", "Stor " + stor);

			// Page numbers 0 to 25 map to the letters a to z. Any other number falls back to "a"
			// and resets switchVar, so pressing Backgrounds on page 25 makes switchVar 26 and
			// wraps back to the first page.
			switch (pagenbr) {
	        
	        case 0: pagename = "a"; break;
	        case 1: pagename = "b"; break;
	        case 2: pagename = "c"; break;
	        case 3: pagename = "d"; break;
	        case 4: pagename = "e"; break;
	        case 5: pagename = "f"; break;
	        case 6: pagename = "g"; break;
	        case 7: pagename = "h"; break;
	        case 8: pagename = "i"; break;
	        case 9: pagename = "j"; break;
	        case 10: pagename = "k"; break;
	        case 11: pagename = "l"; break;
	        case 12: pagename = "m"; break;
	        case 13: pagename = "n"; break;
	        case 14: pagename = "o"; break;
	        case 15: pagename = "p"; break;
	        case 16: pagename = "q"; break;
	        case 17: pagename = "r"; break;
	        case 18: pagename = "s"; break;
	        case 19: pagename = "t"; break;
	        case 20: pagename = "u"; break;
	        case 21: pagename = "v"; break;
	        case 22: pagename = "w"; break;
	        case 23: pagename = "x"; break;
	        case 24: pagename = "y"; break;
	        case 25: pagename = "z"; break;
	        
			default: pagename = "a"; switchVar = 0; break;
		  }
			
			// With stor "st100" and pagenbr 2 these become "drawable/st100pagec" and
			// "drawable/st100linepagec".
			String uriPage = "drawable/"+stor+"page" + pagename;
			String uriLinePage = "drawable/"+stor+"linepage" + pagename;
			Log.d("FingerPaint", "uriLinePage : " + uriLinePage);
			Log.d("FingerPaint", "uriPage : " + uriPage);

			// The coloured page becomes ColorPageForDrawing and the line page becomes
			// PageForDrawing; MyView decodes both of them.
			ColorPageForDrawing = getResources().getIdentifier(uriPage, null, getPackageName());
			PageForDrawing = getResources().getIdentifier(uriLinePage, null, getPackageName());
			
			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;

			super.onCreate(savedInstanceState);
	        setContentView(R.layout.paint);
	        
	        // Gives a number that no drawing in the Paint folder has yet, chosen once per onCreate.
	        // Every save from this screen reuses it, so later saves overwrite the same Drawing<n>.png.
	        do {
	        	// nextInt(Integer.MAX_VALUE) gives 0 to MAX_VALUE - 1, so adding 1 yields 1 to
	        	// MAX_VALUE without overflow.
	        	randomFileName = Integer.toString(randFile.nextInt(Integer.MAX_VALUE) + 1);
	        } while (new File(APP_FILE_PATH, "Drawing" + randomFileName + ".png").exists());
	        
	        // The layout is used only to detach the drawer, which is then moved into the
	        // RelativeLayout built below.
	        LinearLayout baseLayout = (LinearLayout) findViewById(R.id.linearBaseLayout);
	        
	        // The shared brush. Effects, the eraser and the touch handlers all change this one
	        // Paint, so its state carries from one stroke to the next.
	        mPaint = new Paint();
	        mPaint.setAntiAlias(true);
	        mPaint.setDither(false);
	        mPaint.setColor(Color.MAGENTA);
	        mPaint.setStyle(Paint.Style.STROKE);
	        mPaint.setStrokeJoin(Paint.Join.ROUND);
	        mPaint.setStrokeCap(Paint.Cap.ROUND);
	        mPaint.setStrokeWidth(mBrushSize);
	        
			// White template that RemoveEraserMode copies into mPaint; its width follows the last
			// width set by touch_start or Rubber.
			defaultPaint = new Paint();
			defaultPaint.setAntiAlias(true);
			defaultPaint.setDither(false);
			defaultPaint.setColor(Color.WHITE);
			defaultPaint.setStyle(Paint.Style.STROKE);
			defaultPaint.setStrokeJoin(Paint.Join.ROUND);
			defaultPaint.setStrokeCap(Paint.Cap.ROUND);
			defaultPaint.setStrokeWidth(mBrushSize);

	        // Kept final so the button listeners can capture it; it is created only after the page
	        // ids are resolved.
	        final MyView myView = new MyView(this);
	        myView.requestFocus();
	        
	        RelativeLayout rl = new RelativeLayout(this);
		    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, 
		    		RelativeLayout.LayoutParams.FILL_PARENT);
		    // Children are stacked in the order they are added: the paint view at the bottom, then
		    // the image view and the drawer, with the ad banner on top.
		    rl.addView(myView);
		    
		    ImageView imageView = new ImageView(this);
	        imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT));
	        rl.addView(imageView);

	        final SlidingDrawer slidingDrawer = (SlidingDrawer) findViewById(R.id.SlidingDrawer12);
		    // A view can have only one parent, so the drawer must leave the inflated layout before
		    // it is added to rl.
		    baseLayout.removeView(slidingDrawer);
		    
		    // The drawer is as tall as a quarter of the screen, for example 200 px on an 800 px
		    // screen, and is pinned to the bottom.
		    RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ((ScreenHeight * 25) / 100));
		    param2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		    
		    slidingDrawer.setLayoutParams(param2);
		    rl.addView(slidingDrawer);

		    ImageButton save = (ImageButton) slidingDrawer.findViewById(R.id.Save);
		   
		    // Closes the drawer first, then saves under the name chosen in onCreate, so saving
		    // again on the same page overwrites the same file.
		    save.setOnClickListener(new View.OnClickListener()  {
				public void onClick(View v)  {
					if(slidingDrawer.isOpened()) {
						closePages(slidingDrawer);
					}
					Toast.makeText(FingerPaint.this.getBaseContext(), "Please wait few seconds...", Toast.LENGTH_LONG).show();				
					if (myView.saveAsPngWithRandomNumber(randomFileName)) {
						ShowInfo(randomFileName);
					} else {
						Toast.makeText(FingerPaint.this.getBaseContext(), "The drawing could not be saved.", Toast.LENGTH_LONG).show();
					}
			}
		});        
		    
		    
		   
		    ImageButton backgrounds = (ImageButton) slidingDrawer.findViewById(R.id.btnBackgrounds);
		   
		    // Leaves eraser mode, moves to the next page index, stores the new extras on the
		    // intent, destroys the current ad and runs onCreate again on this activity. That
		    // rebuilds the page ids, the view, the drawer, the ad and the save name.
		    backgrounds.setOnClickListener(new View.OnClickListener()  {
				public void onClick(View v)  {
	
					if (rubberMode == 1) {
						RemoveEraserMode();
						rubberMode = 0;
					}
					
					Log.i("switchVar", "switchVar " + switchVar);
					
					switchVar++;
					
					Bundle bundle = new Bundle();
					bundle.putInt("pagenbr", switchVar); 
					bundle.putString("stor", stor); 
					getIntent().putExtras(bundle);
					adView.destroy();
					onCreate(bundle);
					
			}
		    
		});
		       
		    
		    ImageButton effects = (ImageButton) slidingDrawer.findViewById(R.id.Effects);

		    // Each time the drawer opens it replays the fade-in animation.
		    slidingDrawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener()  {
					public void onDrawerOpened() {
				        	Alpha(slidingDrawer);
				        }
				});          
		   			      
		    // Cycles the effect index through 0 to 9, wrapping from 9 back to 0, and shows the new
		    // index in a short toast.
		    effects.setOnClickListener(new View.OnClickListener()  {
						public void onClick(View v)  {
							if (rubberMode == 1) {
								RemoveEraserMode();
								rubberMode = 0;
							}
								porterEffects = porterEffects + 1;
								if (porterEffects == 10) {
									porterEffects = 0;
								} 
								Toast.makeText(FingerPaint.this.getBaseContext(), porterEffects + "", Toast.LENGTH_SHORT).show();	
						}
			});   
		    
		  		      

		    ImageButton rubber = (ImageButton) slidingDrawer.findViewById(R.id.Rubber);
		    // rubberMode is set before Rubber() runs so that the next onDraw keeps the eraser
		    // shader instead of applying an effect.
		    rubber.setOnClickListener(new View.OnClickListener()  {
							public void onClick(View v)  {
							  rubberMode = 1;
							  myView.Rubber();
							  return;

					}
					});

		    
			// Create the adView
		    adView = new AdView(this);
		    
			
			adView.setAdSize(AdSize.SMART_BANNER);
			// The ad unit id comes from a string resource.
			adView.setAdUnitId(getResources().getText(R.string.adId).toString());
		    
			// Add the adView to it
		    rl.addView(adView);
			
			// Initiate a generic request to load it with an ad
		    AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			
		    // Replaces the content view set from R.layout.paint earlier in this method with the
		    // assembled RelativeLayout.
		    setContentView(rl, rlp);	  
		    
		    // The screen opens with the tool drawer already open.
		    if(!slidingDrawer.isOpened()) {
		    	openPages(slidingDrawer);
		    }

	 }
	 
	 /**
	  * Rebuilds the brush after erasing: reset() drops the shader, mask, filter and xfermode, and
	  * set() copies the white template. The width then returns to mBrushSize and the colour is
	  * taken from currentColorSelection; an index above 12 leaves the brush white.
	  */
	 public void RemoveEraserMode() {
			rubberMode = 0;
			mPaint.reset();
			mPaint.set(defaultPaint);
			mPaint.setStrokeWidth(mBrushSize);	
			switch (currentColorSelection) {		
			case 0: mPaint.setColor(Color.BLACK); break;
			case 1: mPaint.setColor(Color.rgb(128, 0, 0)); break;
			case 2: mPaint.setColor(Color.BLUE); break;
			case 3: mPaint.setColor(Color.GREEN); break;
			case 4: mPaint.setColor(Color.GRAY); break;
			case 5: mPaint.setColor(Color.MAGENTA); break;
			case 6: mPaint.setColor(Color.rgb(255, 128, 0)); break;
			case 7: mPaint.setColor(Color.rgb(255, 0, 255)); break;
			case 8: mPaint.setColor(Color.rgb(255, 0, 128)); break;
			case 9: mPaint.setColor(Color.RED); break;
			case 10: mPaint.setColor(Color.rgb(128, 0, 255)); break;
			case 11: mPaint.setColor(Color.WHITE); break;
			case 12: mPaint.setColor(Color.YELLOW); break;
			default: break;
			}
	 }
	 
	 public void onDestroy() {
		    // Releases the ad before the activity is torn down.
		    adView.destroy();
		    super.onDestroy();
	 }
		   	 	 
	 /**
	  * Reports the saved file name; the OK button only dismisses the dialog.
	  */
	 public void ShowInfo(String fileName) {
	            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
	            alertDialog.setTitle("Drawing Saved...");
	            alertDialog.setMessage("The image has been saved in the 'Paint' folder of your SDCard with the name Drawing" + fileName + ".png");
	            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                         return;
	            }
	        });
	        alertDialog.show();
	 }
	  
	 
	 @Override
	  public void onResume() {
	        super.onResume();
	 }
	 
	 @Override
	  public void onPause() {
	        super.onPause();
	 }
	 
	 /**
	  * Clears any running animation so the fade restarts from the beginning.
	  */
	 private void Alpha(View v){
			
			Animation alpha_view = AnimationUtils.loadAnimation(this, R.anim.alpha);
			v.clearAnimation();
			
			v.startAnimation(alpha_view);
			
			
	  }
	 
	  public void openPages(final SlidingDrawer drawer) {
    	drawer.open();
	  }
	  
	  /**
	   * Plays the reverse fade and closes the drawer only when that animation ends, so the drawer
	   * stays visible while it fades.
	   */
	  public void closePages(final SlidingDrawer drawer) {
    	
    	Animation alpha_drawer = AnimationUtils.loadAnimation(this, R.anim.reversealpha);
    	drawer.clearAnimation();
    	drawer.startAnimation(alpha_drawer);
		alpha_drawer.setAnimationListener(new Animation.AnimationListener()  {
			public void onAnimationEnd(Animation animation) {
				drawer.close();
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
			}
		}
		);
    	
	  }
	  	 
	 /**
	  * Drawing surface for the activity. Touch strokes are drawn through mCanvas into result, and
	  * onDraw stacks the line page, the live path and result.
	  */
	 public class MyView extends View {
	   

	    private Bitmap  mBitmap;
	    private Canvas  mCanvas;
	    private Path    mPath;
	    private Paint   mBitmapPaint;
	    Bitmap result;
	    /**
	     * Coloured page scaled to the screen; effect 8 and Full() use it as a brush shader, so
	     * strokes reveal the coloured picture.
	     */
	    Bitmap full = Bitmap.createScaledBitmap(
			BitmapFactory.decodeResource(getResources(), ColorPageForDrawing), ScreenWidth, ScreenHeight, false);
	    
	    /**
	     * Line page scaled to the screen. The eraser paints it back as a shader, and applyMask
	     * uses it as the alpha mask when saving.
	     */
	    Bitmap rubber = Bitmap.createScaledBitmap(
			BitmapFactory.decodeResource(getResources(), PageForDrawing), ScreenWidth, ScreenHeight, false);
	    
	    Bitmap _scratch;
	    
	    public MyView(Context c) {
	        super(c);
	        
	        final Configuration configuration = getResources().getConfiguration();
	   	 
			if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
				
			  mBitmap = Bitmap.createBitmap(400, 480, Bitmap.Config.ARGB_8888);
				}
			
			else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
				
			  mBitmap = Bitmap.createBitmap(ScreenWidth, ScreenHeight, Bitmap.Config.ARGB_8888);
			}

			// Whatever the orientation, mBitmap ends up as the line page scaled to the screen, and
			// it is the bottom layer in onDraw.
			mBitmap = Bitmap.createScaledBitmap(
		    	     BitmapFactory.decodeResource(getResources(), PageForDrawing), ScreenWidth, ScreenHeight, false);
	        
	        mCanvas = new Canvas(mBitmap);
	        mPath = new Path();
	        mBitmapPaint = new Paint();
	        
	        result = Bitmap.createBitmap(ScreenWidth, ScreenHeight, Bitmap.Config.ARGB_8888);
	        
	        // result also holds a scaled copy of the line page. Because mCanvas is rebuilt over
	        // it, every committed stroke lands in result, which is the bitmap that gets saved.
	        result = Bitmap.createScaledBitmap(
	    	     BitmapFactory.decodeResource(getResources(), PageForDrawing), ScreenWidth, ScreenHeight, false);
	        mCanvas = new Canvas(result);
	        
	    }
	    
	    public void reset() {
	    	invalidate();
	    }
	    

	    @Override
	    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	        super.onSizeChanged(w, h, oldw, oldh);
	    }
	    


	    @Override
	    protected void onDraw(Canvas canvas) {
	    	
	    	// Case 2 shifts by -ScreenWidth before doubling, so with a width of 480 page x 240
	    	// lands at screen x 0 and the right half of the page fills the view. Cases 3 and 4
	    	// shift up by 98.2% of the height in the same way.
	    	switch (ZoomIn) {
			case 1: canvas.translate(0, 0); canvas.scale(2f, 2f); break;
			case 2: canvas.translate(-ScreenWidth, 0); canvas.scale(2f, 2f); break;
			case 3: canvas.translate(0, -(int) (ScreenHeight*98.2)/100); canvas.scale(2f, 2f); break;
			case 4: canvas.translate(-ScreenWidth, -(int) (ScreenHeight*98.2)/100); canvas.scale(2f, 2f); break;
		    default: break;
			}
	        
			// Effect 7 changes the brush colour on every frame, using components from 1 to 254
			// (nextInt(254) + 1).
			if (porterEffects == 7) {
				Random rgb = new Random();
            	mPaint.setColor(Color.rgb(rgb.nextInt(254)+1, rgb.nextInt(254)+1, rgb.nextInt(254)+1));	
            }
			
			// DARKEN keeps the darker of brush and destination for each pixel; it is cleared at
			// the end of onDraw, so strokes committed by the touch handlers draw without it.
			mPaint.setXfermode (new PorterDuffXfermode (PorterDuff.Mode.DARKEN));	
			
	        if (rubberMode == 0) {
            // Cases 1, 2 and 5 change only the mask filter, so any shader left by an earlier
            // effect stays in place, and only case 8 sets a colour filter.
            switch (porterEffects) {
            case 0: mPaint.setShader(null);	
		            mEmboss = new EmbossMaskFilter( new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f );
	            	mPaint.setMaskFilter(mEmboss);	
	        		break;
	            case 1: mBlur = new BlurMaskFilter(15, BlurMaskFilter.Blur.INNER);
        			    mPaint.setMaskFilter(mBlur); break;
	            case 2: mBlur = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
	    			    mPaint.setMaskFilter(mBlur); break;
	            case 3: mPaint.setMaskFilter(null);
            	        Random rgb = new Random();
			            // The gradient runs from the last touch point to twice the view size and
			            // repeats, mixing colorName with a random colour.
			            mPaint.setShader(new LinearGradient(mX, mY, this.getWidth()*2, this.getHeight()*2, colorName,
			            Color.rgb(rgb.nextInt(254)+1, rgb.nextInt(254)+1, rgb.nextInt(254)+1),
			            Shader.TileMode.REPEAT)); break;
	            case 4: mPaint.setShader(null);	
	    	            mBlur = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
        			    mPaint.setMaskFilter(mBlur); break;   
	            case 5: mEmboss = new EmbossMaskFilter( new float[] { 1, 1, 1 }, 1, 6, 3.5f );
	            	    mPaint.setMaskFilter(mEmboss); break;
	            case 6: mPaint.setShader(null);
	            		mPaint.setMaskFilter(null);	
            		    break;	    
	            case 7: mPaint.setShader(null);
	            		mPaint.setMaskFilter(null);	
            		    break;
	            case 8: mPaint.setShader(new BitmapShader(full, Shader.TileMode.CLAMP,  
	                        Shader.TileMode.CLAMP));  
	                mPaint.setColorFilter( new PorterDuffColorFilter(Color.RED,  
	                        PorterDuff.Mode.DST)); break;
	            case 9: mPaint.setMaskFilter(null);
	    	        Random rgb1 = new Random();
            
	                // A mirrored radial gradient with radius 90, centred at (8, 80), from
	                // colorName to a random colour.
	                mPaint.setShader(new RadialGradient(8, 80, 90, colorName,
            		Color.rgb(rgb1.nextInt(254)+1, rgb1.nextInt(254)+1, rgb1.nextInt(254)+1),
            		Shader.TileMode.MIRROR)); break;  
	            default: break;
            }
	        }
                        
            // Layers are drawn bottom to top: the line page, the stroke still in progress, and
            // then the committed strokes in result drawn through mPaint with DARKEN.
            canvas.drawBitmap(mBitmap, 0, 0, mBitmapPaint);
            canvas.drawPath(mPath, mPaint);
            Matrix matrix = new Matrix();
            canvas.drawBitmap(result, matrix, mPaint);
             
            mPaint.setXfermode (null);

	    }
	    
	    /**
	     * Sets up the same coloured-page shader as effect 8.
	     */
	    private final void Full() {
	    	mPaint.setShader(new BitmapShader(full, Shader.TileMode.CLAMP,  
	                Shader.TileMode.CLAMP));  
	        mPaint.setColorFilter( new PorterDuffColorFilter(Color.RED,  
	                PorterDuff.Mode.DST)); 
	    }
	    
	    /**
	     * Both paints get width 35. The shader is the line page, so erased areas show the original
	     * line art; the DST colour filter discards its own colour and leaves the shader pixels
	     * unchanged.
	     */
	    private final void Rubber() {
	    	mPaint.setStrokeWidth(35);
	    	defaultPaint.setStrokeWidth(35);     	
	    	mPaint.setShader(new BitmapShader(rubber, Shader.TileMode.CLAMP,  
	                Shader.TileMode.CLAMP));  
	        mPaint.setColorFilter( new PorterDuffColorFilter(Color.WHITE,  
	                PorterDuff.Mode.DST)); 
	        mPaint.setMaskFilter(null);	    	
	  }
	    
	    /**
	     * Like the numbered save, but always writes Drawing.png and only logs an I/O error.
	     */
	    public void saveAsPng() {
			      try {
			        if (!APP_FILE_PATH.exists()) {
			              APP_FILE_PATH.mkdirs();
			               }
			               FileOutputStream fos = new FileOutputStream(new File(String.valueOf(APP_FILE_PATH) + "/Drawing.png"));
			               // get a Bitmap from the combined Layers
			               Bitmap masked = applyMask(result, rubber);
			               // write it to disk
			               masked.compress(Bitmap.CompressFormat.PNG, 100, fos);
			               fos.close();
			      }
			      catch (IOException e) {
			               Log.e("combineImages", "problem combining images", e);
			      }
	   }
	   
	    /**
	     * Creates /sdcard/Paint if needed and writes a PNG named Drawing<wFileName>.png. Returns
	     * false when the file could not be written.
	     */
	    public boolean saveAsPngWithRandomNumber(String wFileName) {
			      try {
			        if (!APP_FILE_PATH.exists()) {
			              APP_FILE_PATH.mkdirs();
			               }
			               // For example, wFileName "42" writes /sdcard/Paint/Drawing42.png.
			               FileOutputStream fos = new FileOutputStream(new File(String.valueOf(APP_FILE_PATH) + "/Drawing" + wFileName + ".png"));
			               // get a Bitmap from the combined Layers
			               Bitmap masked = applyMask(result, rubber);
			               // write it to disk
			               boolean saved = masked.compress(Bitmap.CompressFormat.PNG, 100, fos);
			               fos.close();
			               return saved;
			      }
			      catch (IOException e) {
			               Log.e("combineImages", "problem combining images", e);
			               return false;
			      }
	   }
	    
		// uses the red channel of the mask as alpha for the painted pixels
		private Bitmap applyMask(Bitmap paintCanvas, Bitmap mask) {
		    Bitmap bitmap = paintCanvas.copy(Bitmap.Config.ARGB_8888, true);
		    for (int x = 0; x < ScreenWidth; x++) {
		        for (int y = 0; y < ScreenHeight; y++) {
		            int mPix = mask.getPixel(x, y);
		            int pCPix = paintCanvas.getPixel(x, y);
		            bitmap.setPixel(x, y, Color.argb(Color.red(mPix), Color.red(pCPix), Color.green(pCPix), Color.blue(pCPix)));
		        }
		    }
		    return bitmap;
		}

	    /**
	     * Last accepted touch point, which is also where the effect 3 gradient starts.
	     */
	    private float mX, mY;
	    /**
	     * A move shorter than 4 px on both axes is ignored by touch_move.
	     */
	    private static final float TOUCH_TOLERANCE = 4;
	    
	    public float oldX = 0, oldY = 0;
	    
		// starts a new stroke; outside effect 7 it also picks a random
		// brush width and the next brush colors
	    private void touch_start(float x, float y) {
	    	
	    	if (porterEffects == 7) {
	    	} else {  
	    	  Random rand = new Random();
	    	  // nextFloat() * 25 + 1 lies in [1, 26); values under 10 are raised to 10, so widths
	    	  // fall between 10 and 26.
	    	  float f = (rand.nextFloat() * 25) + 1;
	    	  if (f < 10) {
		            f = 10;  
	    	  }
              mPaint.setStrokeWidth(f);	      
              defaultPaint.setStrokeWidth(f);
	    	  colorName = Color.argb(255, rand.nextInt(254)+1, rand.nextInt(254)+1, rand.nextInt(254)+1);
	    	  mPaint.setColor(Color.rgb(rand.nextInt(254)+1, rand.nextInt(254)+1, rand.nextInt(254)+1));
            }
	        
	        // Starts a fresh path at the touch point and records it as the last point.
	        mPath.reset();
	        mPath.moveTo(x, y);
	        mCanvas.drawPath(mPath, mPaint);
	        mX = x;
	        mY = y;
	        invalidate();
	        
	    }
	    
	    // Normal version of the method for doodling
	    private void touch_move(float x, float y) {
	        float dx = Math.abs(x - mX);
	        float dy = Math.abs(y - mY);
	        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
	            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
	            mX = x;
	            mY = y;
	        }

	    }
	    
	    // Touch move method for the kids version of painting
	    private void kidstouch_move(float x, float y) {
	        float dx = Math.abs(x - mX);
	        float dy = Math.abs(y - mY);
	        if (dx >= 0 || dy >= 0) {
	        	mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
		        
	            mX = x;
	            mY = y;
	            
	            mCanvas.drawPath(mPath, mPaint);
		        
	            mPath.reset();
		        
	            mPath.moveTo(x, y);

		        invalidate();
	        }

	    }
	    
	    /**
	     * Closes the path at the last accepted point, commits it to result and clears it so onDraw
	     * stops drawing it live.
	     */
	    private void touch_up() {
	        mPath.lineTo(mX, mY);
	        mCanvas.drawPath(mPath, mPaint);
	        mPath.reset();
	    }
	    
	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	        float x = event.getX();
	        float y = event.getY();
	        
	        // Reverses the onDraw zoom mapping: in case 2 the screen x is 2 * page x -
	        // ScreenWidth, so page x is (x + ScreenWidth) / 2. With a width of 480, a touch at x 0
	        // maps to page x 240.
	        switch (ZoomIn) {
			case 1: x = (x / 2); y = (y / 2); break;
			case 2: x = (ScreenWidth + x) / 2; y = y / 2; break;
			case 3: x = x / 2; y = (float) ((ScreenHeight * 98.2 / 100 + y)/ 2); break;
			case 4: x = (ScreenWidth + x) / 2; y = (float) ((ScreenHeight * 98.2 / 100 + y)/ 2); break;
			default: break;
    		}
	        
	        switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	                touch_start(x, y);
	                invalidate();
	                break;
	            case MotionEvent.ACTION_MOVE:

	            		// Effect 7 uses the move handler that commits every segment; all other
	            		// effects build one smoothed path per stroke.
	            		if (porterEffects == 7) {
	            			kidstouch_move(x, y);   
	            		} else {
	            			touch_move(x, y);   
	            		}
	            		invalidate();
	                break;
	            case MotionEvent.ACTION_UP:
	                touch_up();
	                invalidate();
	                break;  
	                
	        }
	        // Returning true for every event keeps the MOVE and UP events of the same gesture
	        // coming to this view.
	        return true;
	    }
	    
	}
	 
	 /**
	  * Contract for a drawing step that can paint itself onto a canvas and be reversed.
	  */
	 public static interface ICanvasCommand {
	        void draw(Canvas canvas);
	        void undo();
	 }
	 
	 
}
