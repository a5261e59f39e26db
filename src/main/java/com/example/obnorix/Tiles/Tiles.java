/*
 * A card-like view that keeps a face bitmap supplied by the caller and a back image loaded from
 * the "topcard.png" asset, and exposes the one to show through card. setCard chooses face or back
 * from flip and scales it to 100x100; drawing and touch handling do nothing themselves.
 */
package com.example.obnorix.Tiles;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class Tiles extends View implements View.OnTouchListener {
    public boolean flip;
    public boolean selected;
    public float x;
    public float y;
    public Bitmap bitmap;
    public Bitmap topcard,card;
    public int width;
    public int height;
    private AssetManager asset;
    private InputStream input,input2;

    Rect imageRectangle;

    public Tiles(Context con, float x, float y, Bitmap bitmap) {
        super(con);
        this.x = x;
        this.y = y;
        flip = false;
        this.setOnTouchListener(this);
        selected = false;
        this.bitmap = bitmap;
        asset = con.getAssets();
        try {
            input = asset.open("topcard.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        topcard = BitmapFactory.decodeStream(input);
        try {
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The tile starts showing the scaled back image, matching flip being false.
        card = Bitmap.createScaledBitmap(topcard,100,100,true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch event unconsumed, so other handlers still receive it.
        return false;
    }
    /**
     * Callers set flip first; each call builds a new 100x100 bitmap and replaces card.
     */
    public void setCard(){
        if(flip ==true){
            card = Bitmap.createScaledBitmap(bitmap,100,100,true);
        }
        else{
            card = Bitmap.createScaledBitmap(topcard,100,100,true);
        }

    }

}
