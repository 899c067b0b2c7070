/*
 * Runs a five-page onboarding pager with one progress bar per page, where a CountDownTimer fills
 * the current page's bar over three seconds and then moves to the next page. Each page change goes
 * through the page listener, which repaints all bars and starts a new timer for the new page, so
 * the pages advance in a chain. Touching the pager pauses the timer, and lifting the finger on the
 * same page restarts it. Finishing the last page or tapping the close icon ends the activity with
 * RESULT_OK.
 */
package com.evrivio.android.onboarding;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrivio.android.BaseEvrivioActivity;
import com.evrivio.android.R;
import com.evrivio.android.databinding.OnboardingActivityBinding;

import java.util.ArrayList;

public class OnBoardingActivity extends BaseEvrivioActivity {

    private PagerAdapter pagerAdapter;
    OnboardingActivityBinding binding;
    CountDownTimer countDownTimer;

    /**
     * Counts ticks of the running timer. The tick, finish, touch and page listeners all share it,
     * and each of them resets it to 0 when a timer stops, so the next timer fills its bar from
     * empty.
     */
    private int progressStatus = 0;
    private ArrayList<ProgressBar> listProgressBar = new ArrayList<>();
    /**
     * The page shown when the finger went down, so ACTION_UP can tell whether the touch changed
     * the page.
     */
    private int savedIndex;

    /**
     * Needs the binding inflated first. The bars are added in page order, so listProgressBar index
     * i is the bar for pager position i.
     */
    private void init() {
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        binding.onboardingViewPager.setAdapter(pagerAdapter);
        listProgressBar.add(binding.progressBarOne);
        listProgressBar.add(binding.progressBarTwo);
        listProgressBar.add(binding.progressBarThree);
        listProgressBar.add(binding.progressBarFour);
        listProgressBar.add(binding.progressBarFive);
    }

    private void runProgressBar(final int page) {
        // 3000 ms at 20 ms steps gives about 150 ticks, and progress is ticks * 100 / 150. For
        // example, tick 75 gives 75 * 100 / 150 = 50.
        countDownTimer = new CountDownTimer(3000, 20) {
            @Override
            public void onTick(long millisUntilFinished) {
                progressStatus++;
                listProgressBar.get(page).setProgress(progressStatus * 100 / (3000 / 20));
            }

            @Override
            public void onFinish() {
                progressStatus = 0;
                // Selecting the next page fires onPageSelected, which repaints the bars and starts
                // the timer for that page, so this line drives the auto-advance.
                binding.onboardingViewPager.setCurrentItem(page + 1);
                if (page == 0) {
                    listProgressBar.get(page).setProgress(100);
                }
                // On the last page, position 4, the timer's end closes the whole onboarding.
                if (page == 4) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }.start();
    }

    private void setListener() {
        binding.iconClose.setOnClickListener(v -> {
            countDownTimer.cancel();
            setResult(RESULT_OK);
            finish();
        });

        // ACTION_DOWN pauses the timer and resets the tick count. ACTION_UP restarts the timer
        // only if the page did not change; a swipe to another page restarts it through
        // onPageSelected instead.
        binding.onboardingViewPager.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                countDownTimer.cancel();
                progressStatus = 0;
                savedIndex = binding.onboardingViewPager.getCurrentItem();

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (savedIndex == binding.onboardingViewPager.getCurrentItem()) {
                    runProgressBar(savedIndex);
                }
            }
            // Returning false leaves the event unconsumed, so the pager still handles swipes.
            return false;
        });

        binding.onboardingViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On the first selection of page 0 no timer exists yet. Every other case cancels
                // the running timer before starting a new one.
                if (position == 0 && countDownTimer == null) {
                    runProgressBar(position);
                } else {
                    countDownTimer.cancel();
                    progressStatus = 0;
                    // Bars before the selected page are shown full, and the selected bar and all
                    // bars after it are cleared. For example, position 2 gives bars 0–1 at 100 and
                    // bars 2–4 at 0.
                    for (int i = 0; i < position; i++) {
                        listProgressBar.get(i).setProgress(100);
                    }
                    for (int i = position; i <= 4; i++) {
                        listProgressBar.get(i).setProgress(0);
                    }
                    runProgressBar(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OnboardingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        setListener();
        // Starts the first page's timer; the listeners must already be set, because later timers
        // start from them.
        runProgressBar(0);
    }

    @Override
    protected void onDestroy() {
        // Stops the pending ticks, so they no longer update the views or call finish after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * Must match the five progress bars and the fixed index 4 used in the listeners.
         */
        private int NUM_ITEMS = 5;
        /**
         * Uses the enclosing activity's resources. Both arrays need at least five entries, because
         * getItem indexes them by position 0..4.
         */
        private String[] titleArray = getResources().getStringArray(R.array.onboardong_title);
        private String[] textArray = getResources().getStringArray(R.array.onboardong_text);

        MyFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

        @Override
        public Fragment getItem(int position) {
            // Each slide gets page id position + 1, and SampleSlide shows the logo only for page
            // id 1.
            switch (position) {
                case 0:
                    return SampleSlide.createSlide(1,
                            R.drawable.onboard_one_icon,
                            titleArray[position],
                            textArray[position]);
                case 1:
                    return SampleSlide.createSlide(2,
                            R.drawable.onboard_two_icon,
                            titleArray[position],
                            textArray[position]);
                case 2:
                    return SampleSlide.createSlide(3,
                            R.drawable.onboard_three_icon,
                            titleArray[position],
                            textArray[position]);
                case 3:
                    return SampleSlide.createSlide(4,
                            R.drawable.onboard_four_icon,
                            titleArray[position],
                            textArray[position]);
                case 4:
                    return SampleSlide.createSlide(5,
                            R.drawable.onboard_five_icon,
                            titleArray[position],
                            textArray[position]);
                default:
                    return null;
            }
        }

    }

}
