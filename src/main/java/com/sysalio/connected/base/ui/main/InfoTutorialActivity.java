/*
 * Runs a five-page swipeable tutorial whose pages are inflated on demand by TutorialPagerAdapter
 * from one layout and filled by position. Pages 1 and 4 (zero-based) hold a video; the adapter
 * stores their VideoView and container in activity fields, and the page-change listener reads
 * those fields to start the locale-specific clip on selection and to stop both clips on any other
 * page. updateProgressBar keeps a page counter and a row of progress icons in step with the
 * current page, and onResume sizes the middle icons from the screen width. A boolean intent extra
 * decides whether a cancel button is shown and whether finishing the last page opens MainActivity.
 * onDestroy stops both video players and drops the references.
 */
package com.sysalio.connected.base.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.util.ConnectedPreferences;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.ui.BaseActivity;

import java.util.Locale;

public class InfoTutorialActivity extends BaseActivity {

    /**
     * Boolean intent extra: true shows the cancel button on every page but the last and stops the
     * finish button from launching MainActivity.
     */
    public static final String EXTRA_ACCESSED_FROM_INFO_SECTION = "accessedFromInfoSection";

    protected static final Logger sLogger = Logger
            .getLogger("connected.core.car");

    private ViewPager mViewPager;

    /**
     * Page count reported by the adapter and used as the denominator of the "n/5" counter; every
     * position switch in this class handles 0 to 4.
     */
    private final int PAGES = 5;

    /**
     * Set by the adapter when page 1 is inflated and null before that, so each user checks it; a
     * later inflation of that page replaces it with the new view.
     */
    private VideoView mVideoView2;

    private VideoView mVideoView5;

    /**
     * Assigned in the same adapter branch, just before its video view, so it is non-null whenever
     * mVideoView2 is; the same pairing holds for the page-4 fields.
     */
    private View mVideoLayout2;
    
    private View mVideoLayout5;
    
    /**
     * Icons 1 to 4 fill up cumulatively for pages 0 to 3, icon 6 appears alone on the last page
     * and finishes the tutorial; icon 5 gets no listener and only has its width set in onResume.
     */
    private View mProgressIcon1;

    private View mProgressIcon2;

    private View mProgressIcon3;

    private View mProgressIcon4;

    private View mProgressIcon5;

    private View mProgressIcon6;

    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActionBar().hide();

        setContentView(R.layout.connected_base_info_tutorial_pager);

        boolean accessedFromInfoSection = false;
        // getExtras() returns null when the intent carries no extras, so the flag keeps its false
        // default then.
        final Bundle extras = getIntent().getExtras();
        if (extras != null
                && extras.getBoolean(EXTRA_ACCESSED_FROM_INFO_SECTION, false)) {
            accessedFromInfoSection = true;
        }

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.setAdapter(new TutorialPagerAdapter());
        // Final copy so the anonymous listeners below can capture the flag.
        final boolean fromInfoSection = accessedFromInfoSection;
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                updateProgressBar(pos);
                // Positions 1 and 4 are the two video pages; selecting any other page stops and
                // hides both videos.
                if (pos == 4 || pos == 1) {
                    // A Handler created here binds to the main looper, so posting defers
                    // setVideoURI and start until after this selection callback returns.
                    Handler handler = new Handler();

                    if (pos == 1) {
                        // Locale.GERMAN.toString() is "de", so any German locale such as de_AT
                        // plays the German clip and every other language plays the English one.
                        String  language = Locale.getDefault().getLanguage();
                        final Uri videoUri;
                        if (Locale.GERMAN.toString().equals(language)) {
                            videoUri =  Uri.parse("android.resource://" + getPackageName() + "/"
                                    + R.raw.main_common_android_app_tutorial_drag_drop_de);
                        } else {
                            videoUri =  Uri.parse("android.resource://" + getPackageName() + "/"
                                    + R.raw.main_common_android_app_tutorial_drag_drop_en);
                        }
                        
                        // If the adapter has not built page 1 yet, this selection plays nothing
                        // and sets no touch listener.
                        if (mVideoView2 != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mVideoView2.setVideoURI(videoUri);
                                    mVideoView2.start();
                                    mVideoLayout2.setVisibility(View.VISIBLE);
                                }
                            });
                            // restart the video on touch once it has finished
                            mVideoView2.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // Only a stopped video is restarted, reloading the URI so
                                    // playback starts from the beginning; returning false leaves
                                    // the touch for other handlers. Each selection of the page
                                    // installs a fresh listener that replaces the previous one.
                                    if (mVideoView2.isPlaying() == false) {
                                        Handler restartHandler = new Handler();
                                        restartHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mVideoView2.setVideoURI(videoUri);
                                                mVideoView2.start();
                                            }
                                        });
                                    }
                                    return false;
                                }
                            });
                        }
                    } else {
                        // Same flow as page 1, using the controller clip and the page-4 view
                        // fields.
                        String  language = Locale.getDefault().getLanguage();
                        final Uri videoUri;
                        if (Locale.GERMAN.toString().equals(language)) {
                            videoUri =  Uri.parse("android.resource://" + getPackageName() + "/"
                                    + R.raw.main_common_android_app_tutorial_controler_de);
                        } else {
                            videoUri =  Uri.parse("android.resource://" + getPackageName() + "/"
                                    + R.raw.main_common_android_app_tutorial_controler_en);
                        }
                        if (mVideoView5 != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mVideoView5.setVideoURI(videoUri);
                                    mVideoView5.start();
                                    mVideoLayout5.setVisibility(View.VISIBLE);
                                }
                            });
                            mVideoView5.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (mVideoView5.isPlaying() == false) {
                                        Handler restartHandler = new Handler();
                                        restartHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mVideoView5.setVideoURI(videoUri);
                                                mVideoView5.start();
                                            }
                                        });
                                    }
                                    return false;
                                }
                            });
                        }
                    }
                } else {
                    // Stopping releases the player and GONE hides the container; it becomes
                    // visible again only when a later selection posts a new start.
                    if (mVideoView2 != null) {
                        mVideoView2.stopPlayback();
                        mVideoView2.invalidate();
                        mVideoLayout2.setVisibility(View.GONE);
                    }
                    if (mVideoView5 != null) {
                        mVideoView5.stopPlayback();
                        mVideoView5.invalidate();
                        mVideoLayout5.setVisibility(View.GONE);
                    }
                }

                // The cancel button is always hidden on the last page, where the finish icon takes
                // its place, and elsewhere shows only when opened from the info section.
                View tutorial_cancel = findViewById(R.id.tutorial_cancel);
                if (pos == 4) {
                    tutorial_cancel.setVisibility(View.INVISIBLE);
                } else {
                    if (fromInfoSection) {
                        tutorial_cancel.setVisibility(View.VISIBLE);
                    } else {
                        tutorial_cancel.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Initial visibility is set here because setting the adapter does not fire onPageSelected
        // for the first page.
        View cancelView = findViewById(R.id.tutorial_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                InfoTutorialActivity.this.finish();
            }
        });
        if (accessedFromInfoSection) {
            cancelView.setVisibility(View.VISIBLE);
        } else {
            cancelView.setVisibility(View.INVISIBLE);
        }

        // Icons 1 to 4 jump straight to pages 0 to 3; an INVISIBLE icon receives no touches, so
        // only the icons currently shown can be tapped.
        mProgressIcon1 = findViewById(R.id.pager_bar_icon_1);
        mProgressIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });

        mProgressIcon2 = findViewById(R.id.pager_bar_icon_2);
        mProgressIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });

        mProgressIcon3 = findViewById(R.id.pager_bar_icon_3);
        mProgressIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(2);
            }
        });
        
        mProgressIcon4 = findViewById(R.id.pager_bar_icon_4);
        mProgressIcon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(3);
            }
        });
        
        mProgressIcon5 = findViewById(R.id.pager_bar_icon_5);
        
        mProgressIcon6 = findViewById(R.id.pager_bar_icon_6);
        mProgressIcon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completion is stored before finishing so cancel() and other screens see the
                // tutorial as done.
                ConnectedPreferences.setTutorialAbsolved(InfoTutorialActivity.this,
                                true);

                // When the tutorial was opened from the info section, finishing returns to that
                // screen instead of launching MainActivity.
                if (!fromInfoSection) {
                    Intent intent = new Intent(InfoTutorialActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                InfoTutorialActivity.this.finish();
            }

        });
        
        // Puts the counter and icons into the page-0 state, since no page-change callback runs for
        // the initial page.
        updateProgressBar(0);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() has already finished the activity; cancel() then applies the
        // incomplete-tutorial rule.
        cancel();
    }

    /**
     * Finishes the screen and, if the tutorial has never been completed, sends the whole task to
     * the background with moveTaskToBack(true) so no other screen of the app is shown in its
     * place.
     */
    private void cancel() {
        finish();

        if (!ConnectedPreferences.isTutorialAbsolved(this)) {
            moveTaskToBack(true);
        }
    }

    /**
     * Writes "index+1/count" into the counter, so index 2 gives "3/5". For indexes 0 to 3, icons 1
     * through index+1 are visible and icon 6 is hidden; index 4 shows only icon 6; any other index
     * leaves the icons unchanged. Icon 5 is never toggled here.
     */
    private void updateProgressBar(int index) {
        TextView tvPage = (TextView) findViewById(R.id.tutorial_page);
        tvPage.setText( (index + 1) + "/" + mViewPager.getAdapter().getCount() );
        switch (index) {
            case 0:
                mProgressIcon1.setVisibility(View.VISIBLE);
                mProgressIcon2.setVisibility(View.INVISIBLE);
                mProgressIcon3.setVisibility(View.INVISIBLE);
                mProgressIcon4.setVisibility(View.INVISIBLE);
                mProgressIcon6.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mProgressIcon1.setVisibility(View.VISIBLE);
                mProgressIcon2.setVisibility(View.VISIBLE);
                mProgressIcon3.setVisibility(View.INVISIBLE);
                mProgressIcon4.setVisibility(View.INVISIBLE);
                mProgressIcon6.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mProgressIcon1.setVisibility(View.VISIBLE);
                mProgressIcon2.setVisibility(View.VISIBLE);
                mProgressIcon3.setVisibility(View.VISIBLE);
                mProgressIcon4.setVisibility(View.INVISIBLE);
                mProgressIcon6.setVisibility(View.INVISIBLE);
                break;
            case 3:
                mProgressIcon1.setVisibility(View.VISIBLE);
                mProgressIcon2.setVisibility(View.VISIBLE);
                mProgressIcon3.setVisibility(View.VISIBLE);
                mProgressIcon4.setVisibility(View.VISIBLE);
                mProgressIcon6.setVisibility(View.INVISIBLE);
                break;
            case 4:
                mProgressIcon1.setVisibility(View.INVISIBLE);
                mProgressIcon2.setVisibility(View.INVISIBLE);
                mProgressIcon3.setVisibility(View.INVISIBLE);
                mProgressIcon4.setVisibility(View.INVISIBLE);
                mProgressIcon6.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int fullWidth = metrics.widthPixels;
        
        // Adds 32 dp in pixels to the screen width; for example, 1080 px at density 3 gives 1080 +
        // 96 = 1176.
        final int maxWidthFor5Icons = fullWidth + getDensityPixels(32);
        
        // Multiplies before dividing so integer division loses less precision: 5 * 1176 / 24 = 245
        // px per icon.
        int progressIconWidth = 5 * maxWidthFor5Icons / 24;
        
        // Only icons 2 to 5 are resized, while icons 1 and 6 keep their layout widths; doing this
        // in onResume picks up a changed screen width each time the screen returns.
        ViewGroup.LayoutParams layoutParams = mProgressIcon5.getLayoutParams();
        layoutParams.width = progressIconWidth;
        mProgressIcon5.setLayoutParams(layoutParams);        

        layoutParams = mProgressIcon4.getLayoutParams();
        layoutParams.width = progressIconWidth;
        mProgressIcon4.setLayoutParams(layoutParams);        

        layoutParams = mProgressIcon3.getLayoutParams();
        layoutParams.width = progressIconWidth;
        mProgressIcon3.setLayoutParams(layoutParams);        

        layoutParams = mProgressIcon2.getLayoutParams();
        layoutParams.width = progressIconWidth;
        mProgressIcon2.setLayoutParams(layoutParams);        
    }

    /**
     * Builds each page from the same tutorial layout and fills it by position. Pages may be
     * destroyed and rebuilt while swiping, and each rebuild of page 1 or 4 overwrites the matching
     * activity fields with the new views.
     */
    private class TutorialPagerAdapter extends PagerAdapter { // NO_UCD

        private final LayoutInflater mInflator;

        private TutorialPagerAdapter() {
            mInflator = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return PAGES;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The object returned by instantiateItem is the page view itself, so identity
            // comparison is enough.
            return view == (View) object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View view = mInflator.inflate(R.layout.connected_base_info_tutorial, container, false);

            // The video container starts hidden on every page; on the video pages it is shown only
            // when playback is posted on selection.
            view.findViewById(R.id.tutorial_video_layout).setVisibility(View.GONE);

            TextView txtTtitle = (TextView) view.findViewById(R.id.tutorial_title);
            TextView txtContent1 = (TextView) view.findViewById(R.id.tutorial_content_1);
            TextView txtContent2 = (TextView) view.findViewById(R.id.tutorial_content_2);

            ImageView imgTutorial = (ImageView) view.findViewById(R.id.tutorial_image);

            switch (position) {
                case 0:
                    txtTtitle.setText(R.string.SID_CE_CA_CONT_TUTORIAL_1_HEADLINE);
                    txtContent1.setText(R.string.SID_CE_CA_CONT_TUTORIAL_1_NOTE_1);
                    txtContent2.setText(R.string.SID_CE_CA_CONT_TUTORIAL_1_NOTE_2);
                    txtContent2.setVisibility(View.VISIBLE);
                    imgTutorial.setVisibility(View.VISIBLE);
                    imgTutorial.setImageResource(R.drawable.main_common_android_app_tutorial_in_bmw_connected);
                    break;
                case 1:
                    mVideoLayout2 = view.findViewById(R.id.tutorial_video_layout);
                    mVideoLayout2.setBackgroundResource(R.drawable.main_common_android_tutorial_bg_apppool);
                    // The cast requires the container's parent in the layout to be a LinearLayout.
                    LinearLayout.LayoutParams currentParams = (LinearLayout.LayoutParams) mVideoLayout2.getLayoutParams();
                    float scale = 1.2f;
                    // Width follows a 536:600 ratio and both sides are scaled by 1.2; the int
                    // division runs before the float scale, so a height of 500 gives 500*536/600 =
                    // 446, times 1.2 = 535 wide and 600 high.
                    LinearLayout.LayoutParams videoLayoutParams2 = new LinearLayout.LayoutParams(
                            (int)(currentParams.height * 536/600 * scale), 
                            (int)(currentParams.height * scale)
                    );
                    sLogger.d("InfoTutorial p.height %d", currentParams.height);
                    // A new params object starts with zero margins, so the layout's margins are
                    // copied over, and the container is centred horizontally.
                    videoLayoutParams2.topMargin = currentParams.topMargin;
                    videoLayoutParams2.bottomMargin = currentParams.bottomMargin;
                    videoLayoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
                    mVideoLayout2.setLayoutParams(videoLayoutParams2);
                    mVideoView2 = (VideoView) view.findViewById(R.id.tutorial_video);
                    txtTtitle.setText(R.string.SID_CE_CA_CONT_TUTORIAL_2_HEADLINE);
                    txtContent1.setText(R.string.SID_CE_CA_CONT_TUTORIAL_2_NOTE_1);
                    txtContent2.setVisibility(View.GONE);
                    imgTutorial.setVisibility(View.GONE);
                    break;
                case 2:
                    txtTtitle.setText(R.string.SID_CE_CA_CONT_TUTORIAL_3_HEADLINE);
                    txtContent1.setText(R.string.SID_CE_CA_CONT_TUTORIAL_3_NOTE_1);
                    txtContent2.setVisibility(View.GONE);
                    imgTutorial.setVisibility(View.VISIBLE);
                    imgTutorial.setImageResource(R.drawable.main_common_android_app_tutorial_connection_to_vehicle);
                    break;
                case 3:
                    txtTtitle.setText(R.string.SID_CE_CA_CONT_TUTORIAL_4_HEADLINE);
                    txtContent1.setText(R.string.SID_CE_CA_CONT_TUTORIAL_4_NOTE_1);
                    txtContent2.setVisibility(View.GONE);
                    imgTutorial.setVisibility(View.VISIBLE);
                    String language = Locale.getDefault().getLanguage();
                    if (Locale.GERMAN.toString().equals(language)) {
                        imgTutorial.setImageResource(R.drawable.main_common_android_app_tutorial_connection_assistent_ger);
                    } else {
                        imgTutorial.setImageResource(R.drawable.main_common_android_app_tutorial_connection_assistent_eng);
                    }
                    break;
                case 4:
                    mVideoLayout5 = view.findViewById(R.id.tutorial_video_layout);
                    mVideoLayout5.setBackgroundResource(R.drawable.main_common_android_tutorial_bg_newsanimation);
                    currentParams = (LinearLayout.LayoutParams) mVideoLayout5.getLayoutParams();
                    // Uses the 536:480 ratio scaled by 0.9; a height of 480 gives 536 * 0.9 = 482
                    // wide and 432 high.
                    float scale2 = 0.9f;
                    LinearLayout.LayoutParams videoLayoutParams5 = new LinearLayout.LayoutParams(
                            (int)(currentParams.height * 536/480 * scale2), 
                            (int)(currentParams.height * scale2)
                    );
                    videoLayoutParams5.topMargin = currentParams.topMargin;
                    videoLayoutParams5.bottomMargin = currentParams.bottomMargin;
                    videoLayoutParams5.gravity = Gravity.CENTER_HORIZONTAL;
                    mVideoLayout5.setLayoutParams(videoLayoutParams5);
                    mVideoView5 = (VideoView) view.findViewById(R.id.tutorial_video);
                    txtTtitle.setText(R.string.SID_CE_CA_CONT_TUTORIAL_5_HEADLINE);
                    txtContent1.setText(R.string.SID_CE_CA_CONT_TUTORIAL_5_NOTE_1);
                    txtContent2.setText(R.string.SID_CE_CA_CONT_TUTORIAL_5_NOTE_2);
                    txtContent2.setVisibility(View.VISIBLE);
                    imgTutorial.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // The view must be added to the container and returned as the page key, because
            // isViewFromObject compares by identity.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Logs heap use each time the pager drops a page, as reported by getUsedMemorySize.
            sLogger.d("##### Memory = %d", getUsedMemorySize());
            View view = (View) object;

            // Only the view is removed; the activity's video fields may still point at it until
            // the page is rebuilt or onDestroy clears them.
            container.removeView(view);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles; the pager shows none.
            return "";
        }
    }

    /**
     * Converts dp to pixels by multiplying by the display density and truncating, so 32 dp at
     * density 2.75 gives 88 px.
     */
    private int getDensityPixels(int sourceSizeDensityPixels) {
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = sourceSizeDensityPixels * metrics.density;
        return (int) px;
    }
    
    /**
     * Returns the heap currently in use, totalMemory minus freeMemory; if the query throws, the
     * exception is logged and -1 is returned.
     */
    public long getUsedMemorySize() {

        long freeSize = 0L;
        long totalSize = 0L;
        long usedSize = -1L;
        try {
            Runtime runtime = Runtime.getRuntime();
            freeSize = runtime.freeMemory();
            totalSize = runtime.totalMemory();
            sLogger.d("#### free %d / total %d", freeSize, totalSize);
            usedSize = totalSize - freeSize;
        } catch (Exception e) {
            sLogger.e(e, "cannot retrieve used memory info");
        }
        return usedSize;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        sLogger.d("onDestroy() ... ");
        super.onDestroy();
        // Stopping playback releases each video player, and nulling the fields drops the
        // references to the page views.
        if (mVideoView2 != null) {
            sLogger.d("mVideoView2() ... ");
            mVideoView2.stopPlayback();
            mVideoView2 = null;
        }
        if (mVideoView5 != null) {
            sLogger.d("mVideoView5() ... ");
            mVideoView5.stopPlayback();
            mVideoView5 = null;
        }
        sLogger.d("##### Memory = %d", getUsedMemorySize());
        // System.gc() only requests a collection; the two memory logs around it show its effect in
        // the debug output.
        System.gc();
        sLogger.d("##### Memory = %d", getUsedMemorySize());
    }

}
