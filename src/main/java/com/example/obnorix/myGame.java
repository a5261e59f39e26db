/*
 * Runs a 3x4 memory-matching game on a full-screen SurfaceView. onCreate loads six card images
 * from assets, puts each in twice, shuffles them and builds the grid of tiles. A render thread
 * then redraws the background, every tile and a back button in a loop, while onTouch flips tiles,
 * tracks up to two picks per turn and counts matched pairs. The tile array and back-button fields
 * are shared by both threads. onResume starts the render thread, onPause stops it, and the sixth
 * match opens the game-over screen.
 */
package com.example.obnorix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.example.obnorix.Tiles.Tiles;
import com.obnorix.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class myGame extends Activity implements View.OnTouchListener{

	Bitmap flower, katana, moon, mountain, phoenix, symbol, tile1, tile2, background, backButton;
	Bitmap[] bitmapArray, shuffledBitmap;
	Display display;
	InputStream input;
	AssetManager asset;
	Tiles[][] tile;
	OurView v;
	Handler handler;
	
	/**
	 * counter is the number of picks in the current turn (0 to 2). i_1/j_1 and i_2/j_2 are the
	 * grid indices of the first and second pick. matchCounter counts pairs found, and 6 ends the
	 * game.
	 */
	int screenWidth, screenHeight, counter, i_1, j_1, i_2, j_2, matchCounter;
	
	/**
	 * backX/backY are the back button's top-left corner and must match the draw position in run,
	 * because onTouch hit-tests against them.
	 */
	float x, y, touchX, touchY, backX = 100, backY = 800;
	
	Point size;
	
	/**
	 * Set when the second pick does not match, and cleared once onTouch has turned both picks
	 * back.
	 */
	boolean reset;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		
		v = new OurView(this);
		
		display = getWindowManager().getDefaultDisplay();
		reset = false;
		
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		
		matchCounter = 0;
		
		
		handler = new Handler();
		
		x = 100;
		y = 200;
		
		asset = getAssets();
		try {
			input = asset.open("flowercard.png");
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		flower = BitmapFactory.decodeStream(input);
		
		try {
			input = asset.open("katanacard.png");
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		katana = BitmapFactory.decodeStream(input);
		
		try {
			input = asset.open("mooncard.png");
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		moon = BitmapFactory.decodeStream(input);
		
		try {
			input = asset.open("mountaincard.png");
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		mountain = BitmapFactory.decodeStream(input);
		
		try {
			input = asset.open("phoenixcard.png");
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		phoenix = BitmapFactory.decodeStream(input);
		
		try {
			input = asset.open("symbolcard.png");
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		symbol = BitmapFactory.decodeStream(input);
		
		try {
			input = asset.open("backbutton.png");
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		backButton = BitmapFactory.decodeStream(input);
		
		// At 300x100 the back button covers x 100–400 and y 800–900, which is the box onTouch
		// tests.
		backButton = Bitmap.createScaledBitmap(backButton, 300, 100, true);
		
		// Each image appears twice, so the 12 cards fill the 3x4 grid as six pairs. Arrays.asList
		// writes through to bitmapArray, so the shuffle reorders it too, and toArray copies the
		// result into shuffledBitmap.
		bitmapArray = new Bitmap[]{flower, flower, katana, katana, moon, moon, mountain, mountain, phoenix, phoenix, symbol, symbol};
		List<Bitmap> bitmapList = Arrays.asList(bitmapArray);
		Collections.shuffle(bitmapList);
		shuffledBitmap = bitmapList.toArray(new Bitmap[bitmapList.size()]);
		
		tile = new Tiles[3][4];
		
		counter = 0;
		int z = 0;
		
		// Tiles are laid out row by row from (100,200) in 150 px steps, and z walks shuffledBitmap
		// 0..11 in the same order. For example, tile[1][2] sits at x = 100 + 2*150 = 400, y = 200
		// + 150 = 350.
		for (int i = 0; i < tile.length; i++)
		{
			for (int j = 0; j < tile[i].length; j++)
			{
				tile[i][j] = new Tiles(getApplicationContext(), x, y, shuffledBitmap[z]);
				
				x += 150;
				z++;
			}
			
			x = 100;
			y += 150;
		}
		
		
		background = BitmapFactory.decodeResource(this.getResources(), R.drawable.background);
		// The background is stretched to the screen size so that drawing it at (0,0) covers the
		// whole view.
		background = Bitmap.createScaledBitmap(background, this.screenWidth, this.screenHeight, true);
		
		v.setOnTouchListener(this);
		
		setContentView(v);
	}
	
	public class OurView extends SurfaceView implements Runnable{

		SurfaceHolder holder;
		Thread t; 
		/**
		 * volatile so the loop in run sees the value that pause writes on the UI thread.
		 */
		volatile boolean isItOk = false;
		Bitmap resizedBackground;
		
		public OurView(Context context) {
			super(context);
			
			holder = getHolder();
		}
		
		/**
		 * Redraws the whole frame until isItOk is cleared. While the surface is not valid, it
		 * spins without locking the canvas.
		 */
		public void run() {
			while(isItOk == true){
				if(holder.getSurface().isValid() == false)
					continue;
				
				Canvas c = holder.lockCanvas();
					
				c.drawARGB(255, 150, 150, 10);
				c.drawBitmap(background, 0, 0, null);
						
				for (int i = 0; i < tile.length; i++)
				{
					for (int j = 0; j < tile[i].length; j++)
					{
						
						c.drawBitmap(tile[i][j].card, tile[i][j].x, tile[i][j].y, null);
					}
					
					
				}
				
				// Drawn at the same coordinates as backX/backY, so the picture and the touch box
				// line up.
				c.drawBitmap(backButton, 100, 800, null);
				backX = 100;
				backY = 800;
				
				holder.unlockCanvasAndPost(c);
				
			}
		}

		/**
		 * Clears the flag and then joins, so the render thread finishes its current frame and
		 * exits before onPause returns. The loop makes only one join attempt, interrupted or not.
		 */
		public void pause(){
			isItOk = false;
			while(true){
				try {
					t.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				break;
				
			}
			t = null;
		}
		
		/**
		 * A new Thread is made on every resume because a started Thread cannot be started again.
		 */
		public void resume(){
			isItOk = true;
			t = new Thread(this);
			t.start();
		}
	}

	@Override
	protected void onPause()
	{
		
		super.onPause();
		v.pause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		v.resume();
	}

	/**
	 * First tests the back button, then scans every tile for one whose bitmap bounds contain the
	 * touch point.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent me) {
		touchX = me.getX();
		touchY = me.getY();
		
		if (touchX >= backX && touchX <= backX + backButton.getWidth())
		{
			if (touchY >= backY && touchY <= backY + backButton.getHeight())
			{
				startActivity(new Intent("com.example.obnorix.MENU"));
				finish();
			}
		}
		
		
		for (int i = 0; i < tile.length; i++)
		{
			for (int j = 0; j < tile[i].length; j++)
			{
				//check to see if you have clicked a card
				if (touchX >= tile[i][j].x && touchX <= tile[i][j].x + tile[i][j].card.getWidth())
				{
					if (touchY >= tile[i][j].y && touchY <= tile[i][j].y + tile[i][j].card.getHeight())
					{
						//select a card
						if (!tile[i][j].flip && counter < 2)
						{
							tile[i][j].flip = true;
							tile[i][j].setCard();
							tile[i][j].selected = true;
							counter++;
							
							if (counter == 1)
							{
								tile1 = tile[i][j].card;
								i_1 = i;
								j_1 = j;
							}

							if (counter == 2)
							{
								tile2 = tile[i][j].card;
								i_2 = i;
								j_2 = j;
							}
						}

						//check to see if there's a match
						
						if(counter == 2)
						{
							if (tile1.sameAs(tile2))
							{
								Log.d("Worked", "");
								counter = 0;
								matchCounter++;
							}
							else
							{
								reset = true;
							}
						}
						
						// After any touch that lands on a card, the thread handling the touch
						// pauses here for 500 ms.
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					
					//reset cases
					
					if (reset)
					{
						Log.d("reset", "");
						tile[i_1][j_1].flip = false;
						tile[i_1][j_1].setCard();
						tile[i_2][j_2].flip = false;
						tile[i_2][j_2].setCard();
						
						reset = false;
						counter = 0;
					}
					
					//final case
					
					if (matchCounter == 6)
					{
						startActivity(new Intent("com.example.obnorix.GAMEOVER"));
						finish();
						return false;
					}
				}
			}
		}
		
		
		// Returning false leaves the event unconsumed by this listener.
		return false;
	}
	
}
