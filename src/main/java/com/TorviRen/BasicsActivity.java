/*
 * Runs one race in AndEngine. The player's car sits near the right edge and is steered up and down
 * by the accelerometer, while enemy cars spawned on a timer slide left to right across three lanes
 * until one touches it. The engine calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in turn, and the last one plays a five-second countdown on a modal child scene
 * before play starts. Each frame the scene's update handler moves the car, turns the speed needle,
 * counts scor and checks collisions. Holding a touch sets boost, which raises the background
 * scroll rate and shortens the crossing time of enemies spawned afterwards. A collision calls
 * terminator, which halts everything and opens either the high-score screen or the game-over
 * screen with the score.
 */
package com.TorviRen;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.Toast;

import game.hud.HudScore;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.ScaleAtModifier;
import org.anddev.andengine.entity.scene.CameraScene;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.scene.background.ParallaxBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Listens to the accelerometer for steering and to scene touches for the boost; both listeners are
 * this object, registered in onLoadScene and onLoadComplete.
 */
public class BasicsActivity extends BaseGameActivity implements SensorEventListener ,Scene.IOnSceneTouchListener {

	// road background variables
	private Camera mCamera;
	/**
	 * Screen size in pixels, filled by onLoadEngine and read by all placement math; being static,
	 * the values outlive the activity instance.
	 */
	private static int CAMERA_WIDTH;
	private static int CAMERA_HEIGHT;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture2;
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture3;
	private TextureRegion mParallaxLayerMid2;
	private TextureRegion mParallaxLayerMid;
	private TextureRegion mParallaxLayerMid3;
	AutoParallaxBackground autoParallaxBackground;
	ParallaxBackground.ParallaxEntity par;
	ParallaxBackground.ParallaxEntity par2;
	ParallaxBackground.ParallaxEntity par3;
	Sprite  back_ground;
	Sprite back_ground2;
	Sprite back_ground3;

	private	Scene scene;
	/**
	 * Enemy sprites in play; the update handler walks it every frame to test collisions and to
	 * drop cars that have passed the right edge.
	 */
	private LinkedList targetLL;

	MoveXModifier mod; 

	float timer;
	float rotation=0;
	/**
	 * Vertical position of the player car, computed when the activity object is built, before
	 * onLoadEngine sets CAMERA_HEIGHT; updateSpritePosition adds the tilt to it each frame and
	 * clamps it between r and l, so any starting value is pulled onto the road at the first tilt.
	 */
	private float sY = (CAMERA_HEIGHT / 2) - 200;
	/**
	 * Set by the update handler when an enemy touches the car, cleared again by terminator.
	 */
	boolean hit  = false; 

	/**
	 * Frame counter used as the score: it rises by one per update, and thresholds on it (200, 1500
	 * and the no-spawn windows) schedule the game's events.
	 */
	private int scor;

	ChangeableText score, finalscore;

	Sprite _target = null;

	/**
	 * Enemies spawned by the timer wait here and are merged into targetLL after the collision
	 * loop, so targetLL changes during iteration only through the iterator itself.
	 */
	private LinkedList TargetsToBeAdded;
		
			
	int enemycars = 0;
	/**
	 * Becomes true in terminator; from then on no collision is registered and the spawn timer
	 * creates nothing.
	 */
	boolean stop = false;
	/**
	 * Counts spawn ticks that pass the score checks; its remainders pick which enemy types appear,
	 * and it wraps to 0 at 300.
	 */
	int value=0;
	/**
	 * Seconds an enemy's MoveXModifier takes to cross the screen, set by needleRotation; lower
	 * means faster cars, and only enemies spawned after a change use the new value.
	 */
	int speed=5;
	 /**
	  * Read in onLoadResources to choose the road and player-car images, so they must hold their
	  * values before resources load.
	  */
	 static int roadindex;
	 static int carindex;
	 /**
	  * While false, touches switch the music and the boost, and needleRotation moves the needle.
	  */
	 Boolean stopper = false;
	 int flag = 0;
	 /**
	  * 1 while a finger is down, 0 after it lifts; needleRotation turns the needle up or down from
	  * it.
	  */
	 int boost=0;
	 /**
	  * Scroll rate handed to the parallax background; needleRotation moves it by one per frame
	  * inside a band chosen by boost.
	  */
	 int parallexspeed = 50;
	// sensor parameters
	SensorManager sensorManager;
	/**
	 * Whole-number accelerometer readings stored by onSensorChanged and consumed each frame by
	 * updateSpritePosition.
	 */
	private int accellerometerSpeedX;
	private int accellerometerSpeedY;
	/**
	 * Shared score object: reset in onLoadComplete, advanced once per frame beside scor, and read
	 * by terminator for the high-score check.
	 */
	public static final HudScore scores = new HudScore();
	//pause variable
	private CameraScene mPauseScene;
	/**
	 * Tracks created in onLoadResources; each stays null if its asset fails to load.
	 */
	private Music mNormalMusic;
	private Music mMufflerMusic;
	private Music mCrashMusic;	
	private Music mRaceMusic;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mBitmapTextureAtlas2;
	private  BitmapTextureAtlas PlayerCar;
	private  BitmapTextureAtlas DeathCar;
	private  BitmapTextureAtlas EnemyCar1;
	private  BitmapTextureAtlas EnemyCar2;
	private  BitmapTextureAtlas EnemyCar3;
	private  BitmapTextureAtlas Meter ,Needle ,SpeedUp ,Nitrogen ,Three ,Two ,One ,Go;
	private TextureRegion  EnemyTextureRegion1 ,EnemyTextureRegion2 ,EnemyTextureRegion3 ,PlayerCarTextureRegion ,SpeedUpTextureRegion ,MeterTextureRegion,  NeedleTextureRegion ;
	private TiledTextureRegion DeathTextureRegion ,NozzleTextureRegion ;
	Sprite pausedSprite ,three ,two ,one ,go ,car ,speedup ,meter ,needle ,Enemy;
	AnimatedSprite death,nos,noz;
	private BitmapTextureAtlas mFontTexture;
	private Font mFont;
	int pause;
	private boolean pauseFlag;
	private TextureRegion mPausedTextureRegion ,threeregion ,tworegion ,oneregion, goregion, ofregion;

	
	Intent in;
	Engine engine;
	int new_x;
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		
		super.onCreate(pSavedInstanceState);
	}




	@Override
	public Engine onLoadEngine() {

		//used to get device screen width and height to use them in creating engine camera
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The camera spans the whole display in pixels, so every sprite coordinate below is a
		// screen pixel.
		CAMERA_WIDTH = displayMetrics.widthPixels;
		CAMERA_HEIGHT = displayMetrics.heightPixels;

		//our camera
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Landscape, stretched to fill the screen, with music and sound enabled so MusicFactory
		// can create the tracks in onLoadResources.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {

		// all resources used in game goes here 

		// game background image loads here
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Each atlas must be at least as large as the image placed in it at the given offset; the
		// pause and countdown images sit at y 64 inside 256 by 256 atlases.
		this.mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		PlayerCar = new BitmapTextureAtlas(64, 32,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		DeathCar = new BitmapTextureAtlas(64, 32,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		EnemyCar1 = new BitmapTextureAtlas(64, 32,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		EnemyCar2 = new BitmapTextureAtlas(64, 32,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		EnemyCar3 = new BitmapTextureAtlas(64, 32,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		Nitrogen = new BitmapTextureAtlas(64, 64,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		Meter = new BitmapTextureAtlas(128, 128,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Needle = new BitmapTextureAtlas(64, 64,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(1024, 512, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
		this.mAutoParallaxBackgroundTexture2 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mAutoParallaxBackgroundTexture3 = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				
		SpeedUp = new BitmapTextureAtlas(128, 128,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		this.mBitmapTextureAtlas2 =  new BitmapTextureAtlas(256, 256,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Three = new BitmapTextureAtlas(256, 256,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Two = new BitmapTextureAtlas(256, 256,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		One = new BitmapTextureAtlas(256, 256,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Go = new BitmapTextureAtlas(256, 256,  TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.mBitmapTextureAtlas = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);


		//pause resources
		this.mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, this, "paused.png", 0, 64);
		threeregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Three, this, "red.png", 0, 64);
		tworegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Two, this, "yellow.png", 0, 64);
		oneregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.One, this, "green.png", 0, 64);
		goregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Go, this, "go.png", 0, 64);
		// 32-pixel bold sans-serif cyan font used by the score texts.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 32, true, Color.CYAN);
		//creating a realistic game scene with region texture
		
		if(carindex==0){
		this.PlayerCarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.PlayerCar, this,
				"car.png", 0, 0);
		}
		else if(carindex==1){
			this.PlayerCarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.PlayerCar, this,
					"car2.png", 0, 0);
		}
		else if(carindex==2){
			this.PlayerCarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.PlayerCar, this,
					"car3.png", 0, 0);
		}
		else{
			this.PlayerCarTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.PlayerCar, this,
					"car.png", 0, 0);
		}
		
		//creating obstacles texture regions
		this.SpeedUpTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.SpeedUp, this,
				"speedup.png", 0, 0);
		
		this.EnemyTextureRegion1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyCar1, this,
				"enemy1.png", 0, 0);
		this.EnemyTextureRegion2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyCar2, this,
				"enemy2.png", 0, 0);
		this.EnemyTextureRegion3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.EnemyCar3, this,
				"enemy3.png", 0, 0);
			
		this.MeterTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Meter, this,
				"meter.png", 0, 0);
			

		// Nitro flame strip cut into 1 column by 4 rows of frames for the AnimatedSprite nos.
		NozzleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.Nitrogen, this, "nos.png", 0, 0, 1, 4);
		 
		if(roadindex==0){
	    this.mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "road.jpg", 0, 0);			
		}
		else{
			this.mParallaxLayerMid = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "road.jpg", 0, 0);	
			}
		this.NeedleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.Needle, this,
				"needle.png", 0, 0);


		MusicFactory.setAssetBasePath("mfx/");

		// Each track loads in its own try, so one missing file does not stop the others; a failed
		// one is logged and its field stays null.
		try {
			this.mNormalMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "speednormal.ogg");
			// The normal and race tracks loop; the muffler and crash sounds play once.
			this.mNormalMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.mRaceMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "race.ogg");
			this.mRaceMusic.setLooping(true);
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			this.mMufflerMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "muffler.mp3");
			this.mMufflerMusic.setLooping(false);
		} catch (IOException e) {
			Debug.e(e);
		}
		try {
			
			this.mCrashMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "crash.ogg");
			this.mCrashMusic.setLooping(false);
		} catch (IOException e) {
			Debug.e(e);
		}
		// Atlases must be loaded here for their regions to draw; the font's atlas is in the list
		// and the font is loaded just after.
		this.mEngine.getTextureManager().loadTextures(this.PlayerCar,this.EnemyCar1,this.EnemyCar2,this.EnemyCar3, this.mAutoParallaxBackgroundTexture ,mAutoParallaxBackgroundTexture2,this.Nitrogen, this.Three,this.Two,this.One,this.Go,mAutoParallaxBackgroundTexture3,this.SpeedUp,this.Meter,this.mBitmapTextureAtlas2,this.Needle ,this.mFontTexture ,this.mBitmapTextureAtlas);
		this.mEngine.getFontManager().loadFont(this.mFont);

	}

	@Override
	public Scene onLoadScene() {

		// add sensor and other listeners
		this.mEngine.registerUpdateHandler(new FPSLogger());
		sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		// Steering readings arrive through onSensorChanged at game rate; onPause unregisters this
		// listener and onResumeGame registers it again.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
		
		 
		
		this.scene = new Scene();
		
		//Pause scene
		

		mPauseScene = new CameraScene(mCamera);
		// Centres the pause image: a 480-wide camera and a 200-wide image give x 140.
		int x=(int)(mCamera.getWidth()/2-mPausedTextureRegion.getWidth()/2);
		int y = (int)(mCamera.getHeight()/2-mPausedTextureRegion.getHeight()/2);
		pausedSprite = new Sprite(x, y, this.mPausedTextureRegion);
		
	    mPauseScene.setBackgroundEnabled(false);
		// All four countdown lights share one spot at x 100, a region height plus 10 above the
		// middle; the timers in onLoadComplete swap them in turn.
		int yt = (int)(mCamera.getHeight()/2-mPausedTextureRegion.getHeight());
		three = new Sprite(100, yt-10, this.threeregion);
		mPauseScene.setBackgroundEnabled(false);
		two = new Sprite(100, yt-10, this.tworegion);
		mPauseScene.setBackgroundEnabled(false);
		one = new Sprite(100, yt-10, this.oneregion);
		mPauseScene.setBackgroundEnabled(false);
		go = new Sprite(100, yt-10, this.goregion);
		mPauseScene.setBackgroundEnabled(false);


		// The player starts 100 px from the right edge, halfway down; enemies come from the left
		// toward it.
		car = new Sprite(CAMERA_WIDTH-100, CAMERA_HEIGHT/2, this.PlayerCarTextureRegion);
		speedup = new Sprite(CAMERA_WIDTH/2, CAMERA_HEIGHT/2, this.SpeedUpTextureRegion);
		
		Enemy = new Sprite(0, CAMERA_HEIGHT/2, this.EnemyTextureRegion1);
		// Nitro flame first placed right of the car; updateSpritePosition then keeps it 10 px past
		// the car's right edge and a third of the way down.
		nos = new AnimatedSprite(this.car.getX() + this.car.getWidth()+170 , this.car.getY() + this.car.getHeight() / 3,this.NozzleTextureRegion); 
				this.back_ground = new Sprite(0, 0, BasicsActivity.CAMERA_WIDTH,
						BasicsActivity.CAMERA_HEIGHT,this.mParallaxLayerMid);
		meter = new Sprite(CAMERA_WIDTH-100, CAMERA_HEIGHT-130, this.MeterTextureRegion);
		needle = new Sprite(CAMERA_WIDTH-70, CAMERA_HEIGHT-95, this.NeedleTextureRegion);
		// The buffer is sized to the length of that sample string, which caps how many characters
		// setText can show; the -90 rotation makes the text read along the screen's side.
		score = new ChangeableText(10, BasicsActivity.CAMERA_HEIGHT-70, this.mFont, "  ", "Seconds elapsed: XXXXX".length());
		score.setRotation(-90);
		finalscore = new ChangeableText(BasicsActivity.CAMERA_WIDTH/2-100, BasicsActivity.CAMERA_HEIGHT/2, this.mFont, ":", "Seconds elapsed: XXXXX".length());
		finalscore.setRotation(-90);


		// The last argument is the starting scroll rate, 50, the same value parallexspeed starts
		// from.
		this.autoParallaxBackground = new AutoParallaxBackground(20, 30, 40, 50);

		// Road image stretched to the full camera and scrolled at 15.5 times the background's
		// rate.
		this.par = new ParallaxBackground.ParallaxEntity(15.5f, this.back_ground);
		this.autoParallaxBackground.attachParallaxEntity(this.par);
		this.scene.setBackground(this.autoParallaxBackground);
		
		
	
		
		car.setScale(1.5f);
		Enemy.setScale(1.5f);
		
		
		this.scene.attachChild(car);
		
		
		this.scene.attachChild(meter);
		this.scene.attachChild(needle);
		this.scene.attachChild(nos);
		this.scene.attachChild(score);
		// The flame loops at 10 ms per frame but stays hidden until a touch shows it.
		this.nos.animate(10, true); // 10ms per frame
		this.nos.setVisible(false);
		
		
	
		// Per-frame game logic; it does not run while the pause scene is attached, because that
		// child scene is set modal for updates.
		this.scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(final float pSecondsElapsed) {
				
				// At exactly scor 1500 the speed-up banner is attached and scaled from -0.5 to 3.5
				// over 4 s around the screen centre; updateSpritePosition moves the car left at
				// the same count.
				if(BasicsActivity.this.scor==1500){
					BasicsActivity.this.scene.attachChild(speedup);
					BasicsActivity.this.speedup.registerEntityModifier(new ScaleAtModifier(4,-0.5f,3.5f, CAMERA_WIDTH/2, CAMERA_HEIGHT/2));
				}
				updateSpritePosition();
				needleRotation();
				// scor and scores both advance once per frame, so the score grows with the frame
				// rate.
				BasicsActivity.this.scor++;
				scores.addPoints();
				BasicsActivity.this.score.setText("" + BasicsActivity.this.scor);
					final Iterator<Sprite> targets = BasicsActivity.this.targetLL.iterator();
					
					 while (targets.hasNext()) 
					 {
						 
						   // hit set on the previous pass means the target read then touched the
						   // car, so it is removed and the race ends before the next target is
						   // read.
						   if(hit)
						   {
							   BasicsActivity.this.removeSprite(_target);
							   terminator();
							   
						   }
						   _target= targets.next();
						  
						   
						   // Once stop is true no further collision can set hit, so terminator
						   // runs only once per race.
						   if(_target.collidesWith(car) && stop!=true){
							  hit= true;
						   }
						  
						 
							 // Enemies travel left to right, so reaching CAMERA_WIDTH means the
							 // car has been passed; the iterator overload drops it from the list
							 // at once and detaches it later.
							 if(_target.getX()>=CAMERA_WIDTH)
							  {
							   BasicsActivity.this.removeSprite(_target, targets);
							  
							  }
						 }
						  
						 
						   // Catches a collision with the last target in the list, which the
						   // in-loop check never reaches.
						   if(hit)
						   {
							   BasicsActivity.this.removeSprite(_target);
							   terminator();
							   
						   }
					
					// Timer spawns join the live list here and are collision-checked from the next
					// frame.
					BasicsActivity.this.targetLL.addAll(BasicsActivity.this.TargetsToBeAdded);
					BasicsActivity.this.TargetsToBeAdded.clear();
			}

			@Override
			public void reset() {

			}
		});
					 
					 
		

// The spawn timer is registered on the engine; the two lists it and the update handler use are
// created just after, before any update runs.
createSpriteSpawnTimeHandler();
		this.targetLL = new LinkedList();
		this.TargetsToBeAdded = new LinkedList();
		

		return this.scene;
	}

	@Override
	public void onLoadComplete() {

		// Shown with modal update and touch, so the race scene stays frozen and ignores touches
		// while the countdown plays.
		this.scene.setChildScene(this.mPauseScene, false, true, true);
		this.mEngine.stop();
		
		TimerHandler showThreeTimer;
	    // The five one-shot timers all start counting now, so after 1 to 5 s of engine time they
	    // show three, then two with the muffler sound, then one, then go, and finally start play.
	    showThreeTimer = new TimerHandler(1f, false, new ITimerCallback() 
		{
		              @Override
		              public void onTimePassed(final TimerHandler pTimerHandler) 
		              {
		         mPauseScene.attachChild(three);
		              }
		});
   
       getEngine().registerUpdateHandler(showThreeTimer);
	
       TimerHandler showTwoTimer;
 	    showTwoTimer = new TimerHandler(2f, false, new ITimerCallback() 
 		{
 		              @Override
 		              public void onTimePassed(final TimerHandler pTimerHandler) 
 		              {
 		         mPauseScene.detachChild(three);
 		         mPauseScene.attachChild(two);
 		         // MainMenu.mus equal to 1 means sound is on; every play call in this class checks
 		         // it.
 		         if(MainMenu.mus==1)
 		 			mMufflerMusic.play();
 		              }
 		});
    
        getEngine().registerUpdateHandler(showTwoTimer);
        
        TimerHandler showOneTimer;
  	    showOneTimer = new TimerHandler(3f, false, new ITimerCallback() 
  		{
  		              @Override
  		              public void onTimePassed(final TimerHandler pTimerHandler) 
  		              {
  		         mPauseScene.detachChild(two);
  		         mPauseScene.attachChild(one);
  		              }
  		});
     
         getEngine().registerUpdateHandler(showOneTimer);
         
         
         TimerHandler showGoTimer;
   	    showGoTimer = new TimerHandler(4f, false, new ITimerCallback() 
   		{
   		              @Override
   		              public void onTimePassed(final TimerHandler pTimerHandler) 
   		              {
   		         mPauseScene.detachChild(one);
   		         mPauseScene.attachChild(go);
   		              }
   		});
      
          getEngine().registerUpdateHandler(showGoTimer);
          
          
          TimerHandler startTimer;
    	    startTimer = new TimerHandler(5f, false, new ITimerCallback() 
    		{
    		              @Override
    		              public void onTimePassed(final TimerHandler pTimerHandler) 
    		              {
    		         mPauseScene.detachChild(go);
    		         // Removing the child scene lets the race scene's update handler run again.
    		         scene.clearChildScene();
    		         mEngine.start();
    		         if(MainMenu.mus==1)
              			mNormalMusic.play();
              		else
              			mNormalMusic.pause();

    		              }
    		});
       
           getEngine().registerUpdateHandler(startTimer);
        

				// The shared score restarts with each race, before the first frame counts.
				scores.reset();
		// Touch boost is enabled only now; terminator removes it again.
		this.scene.setOnSceneTouchListener(this);
		

	}
	
	@Override
	public void onResumeGame() {
		super.onResumeGame();
		
		// Restarts the engine and the accelerometer after onPause, once the base call has run.
		mEngine.start();
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}
	
	
	//pause functions
	
	public void pauseGame(){
		// Countdown sprites are detached in case the pause comes during the countdown.
		this.scene.setChildScene(this.mPauseScene, false, true, true);
		this.mPauseScene.detachChild(three);
		this.mPauseScene.detachChild(two);
		this.mPauseScene.detachChild(one);
		this.mPauseScene.detachChild(go);
		this.mNormalMusic.pause();
		this.mRaceMusic.pause();
		// Stopping the engine also freezes the enemies' move modifiers and every timer.
		mEngine.stop();
		
	}

	public void unPauseGame(){
				 // Only the normal track resumes, even if the pause came during a boost.
				 this.scene.clearChildScene();
	 			if(MainMenu.mus==1)
	 				mNormalMusic.play(); 
	 			mEngine.start();
			}
	
	private void createSpriteSpawnTimeHandler()
	{ 
		// Repeats every 2.5 s for the whole activity; the checks inside decide whether anything
		// spawns.
		timer = 2.5f;
		TimerHandler spriteTimerHandler; 
		            spriteTimerHandler = new TimerHandler(timer, true, new ITimerCallback() 
		{
		              @Override
		              public void onTimePassed(final TimerHandler pTimerHandler) 
		              {
		            	  if(stop==false)
		            	  {
		            		  // No spawns in the first 200 frames, nor in the windows 1281 to 1519
		            		  // (around the speed-up at 1500) and 3301 to 3519.
		            		  if(scor>200 && !(scor>1280 && scor<1520) && !(scor>3300 && scor<3520))
		            		  {
		            			  value++;
		            		  // Even ticks send types 1 and 3 together; odd ticks send type 2,
		            		  // plus type 3 on multiples of 5. For example value 4 gives types 1
		            		  // and 3, value 5 gives types 2 and 3, and value 7 gives type 2
		            		  // alone.
		            		  if(value%2==0)
		            			  
		                            	 {
		            			  addTarget(); 
		            			  addTarget3();
		                            	 }
		            		  else 
		            		  {
		            			  addTarget2(); 
		                            	 
		            			  if(value%5==0)
		            				 addTarget3();
		            			  if(value%6==0)
		            				 addTarget();   
		            		  }
		            		  // Wrapping at 300 keeps the counter small; 300 is a multiple of 2
		            		  // and 5, so the pattern carries on unchanged.
		            		  if(value==300)
		            			  value=0;
		            	  }
		            	  }
		              }
		});
		        getEngine().registerUpdateHandler(spriteTimerHandler);
		      
		
	}
	
	public void addTarget()
	{ 
		
		final Random rand = new Random();
	
		// Lane choice: 1 gives the upper lane at H/2 - (H/3 - 20), 2 the lower lane at H/2 + (H/3
		// - 30), 0 the middle; for H = 480 that is y 100, 370 or 240.
		int y = rand.nextInt(3);
		int postion;
		if(y==1)
			postion = CAMERA_HEIGHT/2 - (CAMERA_HEIGHT/3 - 20);
		else if(y==2)
			postion = CAMERA_HEIGHT/2 + (CAMERA_HEIGHT/3 - 30);
		
		else 
			postion = CAMERA_HEIGHT/2;

	
		// The initial x is CAMERA_HEIGHT/2, but the modifier below starts at its negative, so the
		// car enters from left of the screen; with H = 480 it runs from x -240 to CAMERA_WIDTH in
		// speed seconds.
		final Sprite target = new Sprite(CAMERA_HEIGHT/2, postion, this.EnemyTextureRegion1);
		target.setScale(1.50f);
		BasicsActivity.this.scene.attachChild(target);
		
		
		   mod = new MoveXModifier(this.speed, -target.getX(), CAMERA_WIDTH);
	       target.registerEntityModifier(this.mod);
	       // Queued rather than added to targetLL, which the update handler may be iterating.
	       TargetsToBeAdded.add(target);
	}
	/**
	 * Same lane and movement rules as addTarget, with the second enemy image.
	 */
	public void addTarget2()
	{ 
		
		final Random rand = new Random();
	
		int y = rand.nextInt(3);
		int postion;
		if(y==1)
			postion = CAMERA_HEIGHT/2 - (CAMERA_HEIGHT/3 - 20);
		else if(y==2)
			postion = CAMERA_HEIGHT/2 + (CAMERA_HEIGHT/3 - 30);
		
		else 
			postion = CAMERA_HEIGHT/2;

	
		final Sprite target = new Sprite(CAMERA_HEIGHT/2, postion, this.EnemyTextureRegion2);
		target.setScale(1.50f);
		BasicsActivity.this.scene.attachChild(target);
		
		
		MoveXModifier mod = new MoveXModifier(this.speed, -target.getX(), CAMERA_WIDTH);
	       target.registerEntityModifier(mod);
	       TargetsToBeAdded.add(target);
	}
	/**
	 * Same lane and movement rules as addTarget, with the third enemy image.
	 */
	public void addTarget3()
	{ 
		
		final Random rand = new Random();
	
		int y = rand.nextInt(3);
		int postion;
		if(y==1)
			postion = CAMERA_HEIGHT/2 - (CAMERA_HEIGHT/3 - 20);
		else if(y==2)
			postion = CAMERA_HEIGHT/2 + (CAMERA_HEIGHT/3 - 30);
		
		else 
			postion = CAMERA_HEIGHT/2;

	
		final Sprite target = new Sprite(CAMERA_HEIGHT/2, postion , this.EnemyTextureRegion3);
		target.setScale(1.5f);
		BasicsActivity.this.scene.attachChild(target);
		
		
		MoveXModifier mod = new MoveXModifier(this.speed, -target.getX(), CAMERA_WIDTH);
	       target.registerEntityModifier(mod);
	       TargetsToBeAdded.add(target);
	}
	
	public void suprise_car(){
		
		
	}
	
	@Override
	public void onSensorChanged(final SensorEvent pEvent) {

    
		synchronized (this) {
			switch (pEvent.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
		
				// new_y keeps the car's position as of this reading; updateSpritePosition compares
				// it with sY to tilt the car.
				this.new_y = this.sY;
				// Axis 1 goes to X and axis 0 to Y to suit the landscape screen, and only Y moves
				// the car; the int cast drops fractions, so readings between -1 and 1 count as no
				// tilt.
				this.accellerometerSpeedX = (int) pEvent.values[1];
				this.accellerometerSpeedY = (int) pEvent.values[0];

				break;
			default:
				break;
		}
	}
	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

		float new_y;
	private void updateSpritePosition() 
	{


		// With both readings 0 nothing here runs, so neither the car nor the flame is repositioned
		// that frame.
		if (this.accellerometerSpeedX != 0 || this.accellerometerSpeedY != 0) {

			int x = BasicsActivity.CAMERA_WIDTH - 100;
			int r = (CAMERA_HEIGHT / 3) - 80;
			int l = BasicsActivity.CAMERA_HEIGHT - ((BasicsActivity.CAMERA_HEIGHT / 3) - 40);
			 
			
			// Tilts car and flame 4 degrees toward the way sY has moved since the last sensor
			// reading, and levels them when it has not moved.
			if(new_y>sY)
				{
				
				car.setRotation(4.0f);
				nos.setRotation(4.0f);
				
				}
			else if(new_y<sY)
				{
				 
				car.setRotation(-4.0f);
				nos.setRotation(-4.0f);

				}
			else if  (new_y==sY)
			{                      
				car.setRotation(0.0f);
				nos.setRotation(0.0f);

			}
			
		    
			
			
			// r and l bound the road: for H = 480, r = 80 and l = 360. A value below r, such as
			// the starting one, is reset to r instead of being moved.
			if(sY>=r)
				this.sY = this.sY + this.accellerometerSpeedY;
			else
				this.sY=r;

			if (this.sY < r) {
				this.sY = r;
		}

			else if (this.sY > l) {
				this.sY = l;
		}
			 
			
			// At scor 1500 the car and flame get 2 s moves from x W-100 to W-250 (the flame offset
			// by the car's width plus 10); neither branch below sets x at that exact count, and
			// after it the car's x is held at W-250.
			if(scor==1500){
				 MoveXModifier m =new MoveXModifier(2f, BasicsActivity.CAMERA_WIDTH-100, BasicsActivity.CAMERA_WIDTH-250);
                 MoveXModifier mm =new MoveXModifier(2f, (BasicsActivity.CAMERA_WIDTH-100 + this.car.getWidth())+10, (BasicsActivity.CAMERA_WIDTH-250 + this.car.getWidth()) +10);
					car.registerEntityModifier(m);
					nos.registerEntityModifier(mm);
			}
			if(scor>1500){
				
				this.car.setPosition(BasicsActivity.CAMERA_WIDTH - 250, this.sY);
				
				nos.setPosition(this.car.getX() + this.car.getWidth()+10 , this.car.getY() + this.car.getHeight() / 3);
				 
		}
			else if(scor<1500){
				
				this.car.setPosition(x, this.sY);
				
				nos.setPosition(this.car.getX() + this.car.getWidth()+10 , this.car.getY() + this.car.getHeight() / 3);
		}
		}
	}
	
	 @Override
	    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
	        // A press starts the boost and switches to the race track, and a release ends it and
	        // switches back; both do nothing while stopper is true, except that the release still
	        // hides the flame.
	        if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) { 
	        	
	        	if(!stopper){
	        		if(this.mNormalMusic.isPlaying())
	            {
	        			this.mNormalMusic.pause();
	            }
	        		if(MainMenu.mus==1)
	        		this.mRaceMusic.play();
	        		else
	        			this.mRaceMusic.pause();
	             boost=1;
	             nos.setVisible(true);
	        	}
	            // Down and up events are consumed; any other action, such as a move, is returned
	            // as unhandled.
	            return true; //done
	        }
	        else 
	    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){    
	           nos.setVisible(false);
	            if(!stopper){
	            	
	            	if(this.mRaceMusic.isPlaying())
	            {
	                this.mRaceMusic.pause();
	            }
	            	if(MainMenu.mus==1)
	            	this.mNormalMusic.play();
	            	else
	                    this.mNormalMusic.pause();
	            
	            	
	            	 boost=0;
	            }
	            return true;
	        }
	        else {
	            return false; //not handled
	        }
	        
	    }
		
    	 
     private void needleRotation(){
    	 	
	    	 	// s is a local 0 on every call, so the s<1500 branches are the ones that set speed
	    	 	// and parallexspeed.
	    	 	int s=0;
	 		// Held boost: the needle rotates one degree per frame up to 180, speed becomes 4 and
	 		// the scroll rate climbs by one per frame to 100. The rate is applied before it
	 		// changes, so the background trails by one frame.
	 		if(boost == 1 && rotation<180 && !stopper) {
	 			this.autoParallaxBackground.setParallaxChangePerSecond(this.parallexspeed);
	 		needle.setRotation(rotation);
	 		rotation+=1f;
	 		if(s>3500){
	 			speed=2;
	 			if(parallexspeed<140)
	 				parallexspeed++;
	 		}
	 		else if(s>1500){
	 			speed=3;
	 			if(parallexspeed<120)
	 				parallexspeed++;
	 		}
	 		else if(s<1500){
	 			speed=4;
	 			if(parallexspeed<100)
	 				parallexspeed++;
	 		}
	 		}
	 		else if(boost == 0 && rotation > 0 && !stopper){
	 			this.autoParallaxBackground.setParallaxChangePerSecond(this.parallexspeed);
	 		needle.setRotation(rotation);
	 		rotation-=1f;
	 		if(s>3500){
	 			speed=3;
	 			if(parallexspeed>100)
	 				parallexspeed--;
	 		}
	 		else if(s>1500){
	 			speed=4;
	 			if(parallexspeed>80)
	 				parallexspeed--;
	 		}
	 		else if(s<1500){
	 			speed=5;
	 			if(parallexspeed>60)
	 				parallexspeed--;
	 		}
	 		}
	 	
		}
	 
		/**
		 * Use only with the iterator that just returned _sprite: it leaves the list now, while the
		 * detach waits for the update thread so the scene's children are not changed during the
		 * current update.
		 */
		public  void removeSprite(final Sprite _sprite,  final Iterator it)
	    {
			runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					
			 		BasicsActivity.this.scene.detachChild(_sprite);
			 		
					
				}});
			it.remove();
		}
	/**
	 * The detach is deferred the same way; the sprite is not removed from any list.
	 */
	public  void removeSprite(final Sprite _sprite)
    {
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				
		 		BasicsActivity.this.scene.detachChild(_sprite);
				
			}});
	}
	
	public  void removeSprite(final AnimatedSprite _sprite)
    {
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				
		 		BasicsActivity.this.scene.detachChild(_sprite);
				
			}});
	}


		/**
		 * Ends the race when the update handler sees a collision. Setting stop and clearing hit
		 * keep it from running twice, and removing the touch listener means no boost can restart
		 * the music.
		 */
		public void terminator(){		 	
			
		 	
				removeSprite(_target);
				removeSprite(car);
				removeSprite(nos);
				finalscore.setText("Score : " +scor);
				if(MainMenu.mus==1)
				mCrashMusic.play();
			    scene.setOnSceneTouchListener(null);
			    // The score text is detached at once, unlike the deferred sprite removals above.
			    scene.detachChild(score);
			    autoParallaxBackground.setParallaxChangePerSecond(0);
				stop=true;
					hit = false;
					mRaceMusic.stop();
					mNormalMusic.stop();
					// The engine is stopped last, so no further frame runs while the next screen
					// starts.
					mEngine.stop();
					
					
					Highscore highScore = new Highscore(getApplicationContext());
					// Highscore decides from the shared score whether this run qualifies, and the
					// next screen receives scor as the extra "score". The high-score screen is
					// started on the UI thread, the game-over screen directly from this thread,
					// and both branches finish this activity.
					if(highScore.inHighscore(scores.getScore())){
							BasicsActivity.this.runOnUiThread(new Runnable(){
									
								public void run(){
									in = new Intent(BasicsActivity.this, highscoreActivity.class);
									in.putExtra("score", BasicsActivity.this.scor);
									BasicsActivity.this.startActivity(in);
									
									BasicsActivity.this.finish();
								}
							});
					}else{
						in = new Intent(this, Game_Over_Activity.class);
						in.putExtra("score" , this.scor);
						this.startActivity(in);
						
						this.finish();

					}
		}
		
	  @Override
	  public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
	        // MENU toggles the pause: a stopped engine resumes through unPauseGame, and a running
	        // one is paused with a toast. Only resuming returns early; other keys, including BACK
	        // after finish(), still reach the base handler.
	        if(pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
	            if(!this.mEngine.isRunning()) {
	            	this.unPauseGame();
	                this.pauseFlag = false;
	                this.mEngine.start();
	                return true;
	            }
	            else {
	                this.pauseFlag = true;
	                pauseGame();
	        		Toast.makeText(this, "Menu button to resume", Toast.LENGTH_SHORT).show();
	            }
	        }
	        else if(pKeyCode == KeyEvent.KEYCODE_BACK &&
	        		pEvent.getAction() == KeyEvent.ACTION_DOWN)
	        {	  
					finish();
	        }
	        
			return super.onKeyDown(pKeyCode, pEvent);
	    }
	  
		/**
		 * Leaving the activity halts the engine, stops the accelerometer's updates until
		 * onResumeGame and pauses whichever track is playing. Null checks cover music that failed
		 * to load.
		 */
		@Override
		protected void onPause() {// pause code
			super.onPause();

			this.mEngine.stop();
			this.sensorManager.unregisterListener(this);
			if (this.mNormalMusic != null)
				if (this.mNormalMusic.isPlaying())
					this.mNormalMusic.pause();
			if (this.mRaceMusic != null)
				if (this.mRaceMusic.isPlaying())
					this.mRaceMusic.pause();
			
		    
		}
		 
		

}
