/*
 * Runs the main screen. A battery broadcast receiver drives a wave gauge and starts or cancels
 * four endless rotations depending on whether a charger is plugged in. The memory figures shown
 * come from /proc/meminfo, from ActivityManager and from random offsets. Each of the four tool
 * tiles (battery, cooler, junk, rocket) follows the same chain on tap: it shows an interstitial
 * ad, zooms the tile in, spins its arrow for 2 s while the other tiles are disabled, then zooms
 * out through the shared AnimZoomout and opens its screen. The optimize button starts all four
 * chains at once. Those chains talk to each other only through the check flags, the rotateAnim
 * fields and whichever listener was last set on AnimZoomout.
 */
package com.sysatec.fast_charging.fast_charge;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hookedonplay.decoviewlib.DecoView;

import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * The battery receiver is registered in onCreate and unregistered in onDestroy, so battery updates
 * arrive only while this activity exists.
 */
public class MainActivity extends Activity {
    WaveLoadingView mWaveLoadingView;
    TextView perct;
    /**
     * Battery temperature in degrees Celsius, written by mBatInfoReceiver from the extra, which is
     * given in tenths of a degree.
     */
    float temp;
    ImageView a1, a2, a3, a4, a5, battery, rocket, junk, cooler, arrow1, arrow2, arrow3, arrow4, optimize,gift;
    TextView centree;
    TextView totalram, usedram, appsfreed, appused, processes, scanning;
    TextView top, bottom, ramperct;
    /**
     * rotateAnim to rotateAnim4 hold the endless spins of a5, a4, a1 and a2. Both optimized() and
     * the charging branch of the receiver assign them, so cancel() always acts on the most recent
     * instance. rotate holds the battery tile's 2 s arrow spin.
     */
    RotateAnimation rotateAnim,rotateAnim2,rotateAnim3,rotateAnim4,rotate;
    /**
     * Each tile has its own zoom-in instance, so each can carry its own end listener. AnimZoomout
     * is one instance shared by all four tiles, and its listener is the one most recently set.
     */
    Animation animZoomIn,animZoomIn2,animZoomIn3,animZoomIn4,AnimZoomout,optimizeZoomIn;
    /**
     * check1 is 1 during an optimize run and 0 after a battery tap. check2, check3 and check4 are
     * set by taps on cooler, junk and rocket and cleared when that tile's spin ends. check marks
     * an optimize run until the battery spin ends. Int fields start at 0 even without an
     * initializer.
     */
    int x, y, check1, check2, check3, check4,check = 0;
    DecoView arcView;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    /**
     * The ad and its request are replaced after each show, so these fields always refer to the ad
     * most recently loaded.
     */
    InterstitialAd mInterstitialAd;
    AdRequest adRequestInter;

    /**
     * Views are looked up and listeners wired before any tap can arrive. The battery receiver is
     * registered once the views it updates have been found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gift=(ImageView)findViewById(R.id.gift);

        // The gift icon is made visible and bounced only when a network is connected. Each bounce
        // lasts 700 ms and repeats up to 1000 times. Without a network the icon keeps the
        // visibility set in the layout.
        if(isNetworkAvailable()){
            gift.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.RubberBand)
                    .duration(700)
                    .repeat(1000)
                    .playOn(gift);
        }

        // An ad is loaded up front, so the first tap on any tile has one ready to show.
        mInterstitialAd = new InterstitialAd(getApplicationContext());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        adRequestInter = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequestInter);

        gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is shown first, then a new instance is built and loaded, so the next tap
                // has a fresh ad rather than reusing the one just shown.
                mInterstitialAd.show();
                mInterstitialAd = new InterstitialAd(getApplicationContext());
                mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
                adRequestInter = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequestInter);
            }
        });


        // Sets a process-wide handler that ends the process with status 2 on any uncaught
        // exception on any thread. The identical call that follows replaces it with the same
        // behaviour.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                System.exit(2);
            }
        });

        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                System.exit(2);
            }
        });


        perct = (TextView) findViewById(R.id.perct);
        mWaveLoadingView = (WaveLoadingView) findViewById(R.id.waveView);
        a1 = (ImageView) findViewById(R.id.a11);
        a2 = (ImageView) findViewById(R.id.a22);
        a3 = (ImageView) findViewById(R.id.a33);
        a4 = (ImageView) findViewById(R.id.a44);
        a5 = (ImageView) findViewById(R.id.a55);
        try {
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current
            // battery state right after registering, without waiting for a change. An exception
            // from registering is swallowed.
            registerReceiver(this.mBatInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
        }

        arcView = (DecoView) findViewById(R.id.dynamicArcView2);
        battery = (ImageView) findViewById(R.id.battery_saver);
        arrow1 = (ImageView) findViewById(R.id.arrow1);
        cooler = (ImageView) findViewById(R.id.cooler);
        arrow2 = (ImageView) findViewById(R.id.arrow2);
        junk = (ImageView) findViewById(R.id.junk);
        arrow3 = (ImageView) findViewById(R.id.arrow3);
        rocket = (ImageView) findViewById(R.id.rocket);
        arrow4 = (ImageView) findViewById(R.id.arrow4);
        optimize = (ImageView) findViewById(R.id.optimize);
        totalram = (TextView) findViewById(R.id.totalram);
        usedram = (TextView) findViewById(R.id.usedram);
        appsfreed = (TextView) findViewById(R.id.appsfreed);
        appused = (TextView) findViewById(R.id.appsused);
        processes = (TextView) findViewById(R.id.processes);
        top = (TextView) findViewById(R.id.top);
        bottom = (TextView) findViewById(R.id.bottom);
        ramperct = (TextView) findViewById(R.id.ramperct);

        // The wave gauge shows the battery level as a circular fill. The receiver updates it
        // through setProgressValue.
        mWaveLoadingView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
        mWaveLoadingView.setCenterTitleColor(Color.parseColor("#FFFFFF"));
        mWaveLoadingView.setBottomTitleColor(Color.parseColor("#FFFFFF"));
        mWaveLoadingView.setBorderWidth(0);
        mWaveLoadingView.setAmplitudeRatio(30);
        mWaveLoadingView.setWaveColor(Color.parseColor("#2499E0"));
        mWaveLoadingView.setBorderColor(Color.parseColor("#000000"));
        mWaveLoadingView.setTopTitleStrokeColor(Color.BLUE);
        mWaveLoadingView.setTopTitleStrokeWidth(3);
        mWaveLoadingView.setAnimDuration(3000);
        mWaveLoadingView.startAnimation();
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // nextInt(60) gives 0 to 59, so the RAM percentage shown lies between 40% and 99%.
        ramperct.setText((new Random().nextInt(60) + 40) + "%");
        // x is a random offset from 30 to 129 MB, subtracted from available memory in the figures
        // below. proc lies between 5 and 14.
        x = new Random().nextInt(100) + 30;
        int proc = new Random().nextInt(10) + 5;
        totalram.setText(getTotalRAM());
        // getAvailableMemorySize is in MB. For example, 2048 MB available with x
        // = 50 displays "1998 MB/ ".
        usedram.setText(getAvailableMemorySize() - x + " MB/ ");
        // appsfreed shows the same total RAM string as totalram.
        appsfreed.setText(getTotalRAM());

        // With 2048 MB available and x = 50 this shows 1968 MB. Math.abs keeps the figure
        // non-negative when memory is low: with the 200 MB fallback and x = 129 the sum is 41.
        appused.setText(Math.abs(getAvailableMemorySize() - x - 30L) + " MB/ ");
        processes.setText(Math.abs(y - proc) + "");
        // The flags are set after optimized() returns. The zoom-ins it starts end on a later
        // frame, so the battery chain still sees check1 = 1 and check = 1. If optimized() throws,
        // the flags stay unset.
        optimize.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try{
                    optimized();
                    check1=1;
                    check=1;
                } catch (Exception e) { }



            }
        });



        // Four separate instances are loaded from the same zoom_in resource, so each tile's end
        // listener stays separate.
        animZoomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        animZoomIn2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        animZoomIn3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        animZoomIn4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        AnimZoomout = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        optimizeZoomIn =AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        // A battery tap clears check1, so its chain ends by opening BatterySaverMain instead of
        // resetting every tile.
        battery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                battery.setImageResource(R.drawable.battery_saver_clicked);
                battery.startAnimation(animZoomIn);
                check1=0;
                mInterstitialAd.show();
                mInterstitialAd = new InterstitialAd(getApplicationContext());
                mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
                adRequestInter = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequestInter);
                }
        });
        // The arrow spin starts only when the battery zoom-in ends, so the two animations run in
        // sequence.
        animZoomIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                arrow1.setImageResource(R.drawable.arrows);
                // The arrow turns 0 to 360 degrees around its centre. 500 ms with repeat count 3
                // gives 4 passes, which is 2 s in total.
                rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
                rotate.setDuration(500);
                rotate.setRepeatCount(3);
                rotate.setInterpolator(new LinearInterpolator());
                arrow1.startAnimation(rotate);
                // The listener is attached right after startAnimation, but before the first frame
                // is drawn, so the start callback still fires.
                rotate.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The other three tiles are disabled while the arrow spins, which keeps a
                        // second chain from starting. The battery tile itself stays enabled.
                        cooler.setEnabled(false);
                        junk.setEnabled(false);
                        rocket.setEnabled(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // check is 1 only after optimize. In that case every tile is re-enabled
                        // and the four endless rotations are cancelled. check is reset so this
                        // runs once per optimize.
                        if (check==1){
                            battery.setEnabled(true);
                            cooler.setEnabled(true);
                            junk.setEnabled(true);
                            rocket.setEnabled(true);
                            check=0;
                            rotateAnim.cancel();
                            rotateAnim2.cancel();
                            rotateAnim3.cancel();
                            rotateAnim4.cancel();
                        }
                        // After optimize, all four tiles zoom out through the shared AnimZoomout
                        // and their arrows are cleared. After a single battery tap only the
                        // battery tile zooms out, and the other tiles are re-enabled here rather
                        // than when the zoom-out ends.
                        if (check1==1){
                            arrow1.setImageResource(0);
                            battery.startAnimation(AnimZoomout);
                            arrow2.setImageResource(0);
                            cooler.startAnimation(AnimZoomout);
                            arrow3.setImageResource(0);
                            junk.startAnimation(AnimZoomout);
                            arrow4.setImageResource(0);
                            rocket.setAnimation(AnimZoomout);
                        } else {
                            arrow1.setImageResource(0);
                            battery.startAnimation(AnimZoomout);
                            cooler.setEnabled(true);
                            junk.setEnabled(true);
                            rocket.setEnabled(true);
                        }
                        // AnimZoomout is shared, so setting its listener here replaces any
                        // listener another tile set earlier. The other tiles set theirs only after
                        // their own tap. The listener is attached after startAnimation, but still
                        // before the zoom-out can end.
                        AnimZoomout.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // With check1 = 1 the four icons go back to their resting images,
                                // the same ones each tile's own chain restores, and check1 is
                                // cleared. Otherwise this was a battery tap, and BatterySaverMain
                                // is opened.
                                if (check1 ==1){
                                    battery.setImageResource(R.drawable.battery_saver);
                                    cooler.setImageResource(R.drawable.cpu_clicked);
                                    junk.setImageResource(R.drawable.junk);
                                    rocket.setImageResource(R.drawable.rocket);
                                    check1=0;
                                } else {

                                    battery.setImageResource(R.drawable.battery_saver);
                                    Intent i = new Intent(MainActivity.this, BatterySaverMain.class);
                                    startActivity(i);
                                }
                            }
                        });


                    }

                });
            }

        });
        // The ad is shown and reloaded before the zoom-in starts. check2 marks this as a cooler
        // run for the spin's end listener.
        cooler.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mInterstitialAd.show();
                mInterstitialAd = new InterstitialAd(getApplicationContext());
                mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
                adRequestInter = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequestInter);
                cooler.setImageResource(R.drawable.cpu);
                cooler.startAnimation(animZoomIn2);
                check2=1;


            }
        });
        // The cooler chain builds a local 2 s spin for arrow2, leaving the field rotate untouched.
        animZoomIn2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                arrow2.setImageResource(R.drawable.arrows);
                RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
                rotate.setDuration(500);
                rotate.setRepeatCount(3);
                rotate.setInterpolator(new LinearInterpolator());
                arrow2.startAnimation(rotate);
                rotate.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        // While the cooler arrow spins, the other three tiles are disabled. They
                        // are re-enabled only in the zoom-out listener set below.
                        junk.setEnabled(false);
                        rocket.setEnabled(false);
                        battery.setEnabled(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The zoom-out starts, and its listener is replaced, only if this tile's flag
                        // is still set. The flag is cleared at once so that a repeated end callback
                        // does not start it twice. An optimize tap sets no such flag, so the battery
                        // tile's listener stays for that run.
                        if (check2 ==1){
                            arrow2.setImageResource(0);
                            cooler.startAnimation(AnimZoomout);
                            check2=0;
                            AnimZoomout.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // Restores the cooler's resting image, re-enables the other
                                    // tiles, then opens CPUCooler.
                                    cooler.setImageResource(R.drawable.cpu_clicked);
                                    junk.setEnabled(true);
                                    rocket.setEnabled(true);
                                    battery.setEnabled(true);
                                    Intent i = new Intent(MainActivity.this, CPUCooler.class);
                                    startActivity(i);
                                }
                            });
                        }
                    }
                });
            }

        });
        // Same pattern as the cooler tap. check3 marks a junk run.
        junk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mInterstitialAd.show();
                mInterstitialAd = new InterstitialAd(getApplicationContext());
                mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
                adRequestInter = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequestInter);
                junk.setImageResource(R.drawable.junk_clicked);
                junk.startAnimation(animZoomIn3);
                check3=1;

            }
        });
        // Builds a 2 s spin of arrow3 with the same timing as the battery arrow.
        animZoomIn3.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                arrow3.setImageResource(R.drawable.arrows);
                RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
                rotate.setDuration(500);
                rotate.setRepeatCount(3);
                rotate.setInterpolator(new LinearInterpolator());
                arrow3.startAnimation(rotate);
                rotate.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Disables cooler, rocket and battery during the junk spin.
                        cooler.setEnabled(false);
                        rocket.setEnabled(false);
                        battery.setEnabled(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The zoom-out and the JunkCleaner launch happen only when check3 was set
                        // by a junk tap. An optimize run sets no such flag.
                        if (check3 ==1){
                            arrow3.setImageResource(0);
                            junk.startAnimation(AnimZoomout);
                            check3=0;
                            AnimZoomout.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                    // Restores the junk image and re-enables the other tiles
                                    // before opening JunkCleaner.
                                    junk.setImageResource(R.drawable.junk);
                                    cooler.setEnabled(true);
                                    rocket.setEnabled(true);
                                    battery.setEnabled(true);
                                    Intent i = new Intent(MainActivity.this, JunkCleaner.class);
                                    startActivity(i);
                                }
                            });
                        }

                    }
                });
            }

        });
        // Same pattern as the other tiles. check4 marks a rocket run.
        rocket.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mInterstitialAd.show();
                mInterstitialAd = new InterstitialAd(getApplicationContext());
                mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
                adRequestInter = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequestInter);
                rocket.setImageResource(R.drawable.rocket_clicked);
                rocket.startAnimation(animZoomIn4);
                check4=1;
            }
        });
        // Builds a 2 s spin of arrow4 once the rocket zoom-in ends.
        animZoomIn4.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                arrow4.setImageResource(R.drawable.arrows);
                RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
                rotate.setDuration(500);
                rotate.setRepeatCount(3);
                rotate.setInterpolator(new LinearInterpolator());
                arrow4.startAnimation(rotate);
                rotate.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Disables junk, cooler and battery during the rocket spin.
                        junk.setEnabled(false);
                        cooler.setEnabled(false);
                        battery.setEnabled(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Only a rocket tap, which sets check4, leads to the zoom-out and the Info
                        // screen. The flag is cleared before the listener is replaced.
                        if (check4 ==1){
                            arrow4.setImageResource(0);
                            rocket.startAnimation(AnimZoomout);
                            check4=0;

                            AnimZoomout.setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // Restores the rocket image and re-enables the other tiles
                                    // before opening Info.
                                    rocket.setImageResource(R.drawable.rocket);
                                    junk.setEnabled(true);
                                    cooler.setEnabled(true);
                                    battery.setEnabled(true);
                                    Intent i = new Intent(MainActivity.this, Info.class);
                                    startActivity(i);
                                }
                            });
                        }

                    }
                });
            }

        });

    }
    /**
     * Starts all four tile zoom-ins together, each chaining into its arrow spin. The battery chain
     * then uses check and check1 to finish the run. If starting the zoom-ins throws, an ad is
     * shown and reloaded instead, and the endless rotations below are still started.
     */
    public void optimized() {
        try{
            battery.setImageResource(R.drawable.battery_saver_clicked);
            battery.startAnimation(animZoomIn);
            cooler.setImageResource(R.drawable.cpu);
            cooler.startAnimation(animZoomIn2);
            junk.setImageResource(R.drawable.junk_clicked);
            junk.startAnimation(animZoomIn3);
            rocket.setImageResource(R.drawable.rocket_clicked);
            rocket.startAnimation(animZoomIn4);
        } catch (Exception e){ mInterstitialAd.show();
            mInterstitialAd = new InterstitialAd(getApplicationContext());
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
            adRequestInter = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequestInter); }


        // Rotations with an infinite repeat count never finish on their own. a5 and a1 turn one
        // way, a4 and a2 the other, each taking one turn per 3 s.
        rotateAnim = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        rotateAnim.setDuration(3000);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setFillAfter(true);
        a5.startAnimation(rotateAnim);
        rotateAnim2 = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        rotateAnim2.setDuration(3000);
        rotateAnim2.setRepeatCount(Animation.INFINITE);
        rotateAnim2.setFillAfter(true);
        a4.startAnimation(rotateAnim2);
        rotateAnim3 = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        rotateAnim3.setDuration(3000);
        rotateAnim3.setRepeatCount(Animation.INFINITE);
        rotateAnim3.setFillAfter(true);
        a1.startAnimation(rotateAnim3);
        rotateAnim4 = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
        rotateAnim4.setDuration(3000);
        rotateAnim4.setRepeatCount(Animation.INFINITE);
        rotateAnim4.setFillAfter(true);
        // rotateAnim4 repeats without end, so this end callback is never reached by the animation
        // simply running out. When it does fire, it shows and reloads an ad the same way the tap
        // handlers do.
        rotateAnim4.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                mInterstitialAd.show();
                mInterstitialAd = new InterstitialAd(getApplicationContext());
                mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
                adRequestInter = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequestInter);
            }

        });
        a2.startAnimation(rotateAnim4);

    }

    /**
     * Reads the first line of /proc/meminfo, takes its last run of digits as a kB count, and
     * formats it in the largest unit whose value exceeds 1. Returns an empty string if any step
     * fails.
     */
    public String getTotalRAM() {

        RandomAccessFile reader = null;
        String load = null;
        DecimalFormat twoDecimalForm = new DecimalFormat("#.##");
        String lastValue = "";
        try {
            // Only the first line is read. The kB count is taken from that line alone.
            reader = new RandomAccessFile("/proc/meminfo", "r");
            load = reader.readLine();
        } catch (Exception e) {
        }
        try {

            // The loop keeps the last match, so for a line like "MemTotal: 1572864 kB" value
            // becomes "1572864".
            Pattern p = Pattern.compile("(\\d+)");
            Matcher m = p.matcher(load);
            String value = "";
            while (m.find()) {
                value = m.group(1);
            }
            try {
                // The reader is closed here. If opening it failed, reader is null, and the
                // resulting exception is swallowed.
                reader.close();
            } catch (Exception ex) {
            }

            // An empty value, when nothing matched, makes parseDouble throw. A null line makes the
            // matcher throw first. Either exception is caught below, and the empty lastValue is
            // returned.
            double totRam = Double.parseDouble(value);
            double mb = totRam / 1024;
            double gb = totRam / 1048576;
            double tb = totRam / 1073741824;
            // The thresholds are strict. 1572864 kB gives gb = 1.5 and shows "1.5 GB", but exactly
            // 1048576 kB gives gb = 1.0 and falls through to "1024 MB".
            if (tb > 1) {
                lastValue = twoDecimalForm.format(tb).concat(" TB");
            } else if (gb > 1) {
                lastValue = twoDecimalForm.format(gb).concat(" GB");
            } else if (mb > 1) {
                lastValue = twoDecimalForm.format(mb).concat(" MB");
            } else {
                lastValue = twoDecimalForm.format(totRam).concat(" KB");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lastValue;
    }

    /**
     * Returns available memory in MB: availMem in bytes / 1048576. For example,
     * 2147483648 gives 2048. Returns 200 if the query throws.
     */
    public long getAvailableMemorySize() {

        long freeSize =200;
        try {
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(mi);
            freeSize = mi.availMem / 1048576L;

        } catch (Exception e) {
        }
        return freeSize;
    }
    /**
     * Unregisters the receiver that onCreate registered, so no battery update reaches views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.mBatInfoReceiver);
    }

    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // level falls back to 0 when the extra is missing. It is passed straight to the gauge
            // as a percentage, without dividing by the scale extra.
            int level = intent.getIntExtra("level", 0);
            // The extra is given in tenths of a degree, so 312 becomes 31.2.
            temp = intent.getIntExtra("temperature", 0) / 10.0f;
            perct.setText(level + "%");
            mWaveLoadingView.setProgressValue(level);

            boolean isCharging = false;
            // plugged is -1 when the extra is absent, which matches no plug type, so the device
            // counts as not charging.
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            isCharging = plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB;

            // The wireless plug constant is checked only above JELLY_BEAN. Older versions count
            // only AC and USB.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                isCharging = isCharging || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
                // While charging, every battery broadcast builds four new endless rotations and
                // restarts them. The new ones replace the instances in the fields, including any
                // that optimized() started.
                if (isCharging) {

                    rotateAnim = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
                    rotateAnim.setDuration(3000);
                    rotateAnim.setRepeatCount(Animation.INFINITE);
                    rotateAnim.setFillAfter(true);
                    a5.startAnimation(rotateAnim);
                    rotateAnim2 = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
                    rotateAnim2.setDuration(3000);
                    rotateAnim2.setRepeatCount(Animation.INFINITE);
                    rotateAnim2.setFillAfter(true);
                    a4.startAnimation(rotateAnim2);
                    rotateAnim3 = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
                    rotateAnim3.setDuration(3000);
                    rotateAnim3.setRepeatCount(Animation.INFINITE);
                    rotateAnim3.setFillAfter(true);
                    a1.startAnimation(rotateAnim3);
                    rotateAnim4 = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
                    rotateAnim4.setDuration(3000);
                    rotateAnim4.setRepeatCount(Animation.INFINITE);
                    rotateAnim4.setFillAfter(true);
                    a2.startAnimation(rotateAnim4);


                } else {

                    // The fields are null until optimized() or a charging broadcast first assigns
                    // them. The try absorbs the NullPointerException that cancel() on a null field
                    // would throw.
                    try {
                        rotateAnim.cancel();
                        rotateAnim2.cancel();
                        rotateAnim3.cancel();
                        rotateAnim4.cancel();
                    } catch (Exception e) {
                    }

                    // charger not connected
                }

            } else {
                // Same start-or-cancel logic as above, with wireless charging left out of
                // isCharging.
                if (isCharging) {

                    rotateAnim = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
                    rotateAnim.setDuration(3000);
                    rotateAnim.setRepeatCount(Animation.INFINITE);
                    rotateAnim.setFillAfter(true);
                    a5.startAnimation(rotateAnim);
                    rotateAnim2 = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
                    rotateAnim2.setDuration(3000);
                    rotateAnim2.setRepeatCount(Animation.INFINITE);
                    rotateAnim2.setFillAfter(true);
                    a4.startAnimation(rotateAnim2);
                    rotateAnim3 = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
                    rotateAnim3.setDuration(3000);
                    rotateAnim3.setRepeatCount(Animation.INFINITE);
                    rotateAnim3.setFillAfter(true);
                    a1.startAnimation(rotateAnim3);
                    rotateAnim4 = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
                    rotateAnim4.setDuration(3000);
                    rotateAnim4.setRepeatCount(Animation.INFINITE);
                    rotateAnim4.setFillAfter(true);
                    a2.startAnimation(rotateAnim4);


                } else {

                    try {
                        rotateAnim.cancel();
                        rotateAnim2.cancel();
                        rotateAnim3.cancel();
                        rotateAnim4.cancel();
                    } catch (Exception e) {
                    }

                    // charger not connected
                }


            }
        }
    };

    /**
     * Returns true only when an active network exists and reports itself connected. With no active
     * network, the null check returns false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



    /**
     * The default back handling runs first, then the current interstitial is shown. No replacement
     * ad is loaded here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mInterstitialAd.show();
    }
}
