/*
 * Hosts a ViewPager of onboarding pages whose count comes from the background color array, plus
 * one trailing blank page that is added once setup finishes. The adapter and PageChangeListener
 * read pageCount, adapterCount and backgroundColors straight from this fragment. Page changes call
 * updateNavigation, which swaps the skip, next and done controls and, when the blank page is
 * reached, tells the callback that onboarding is finished. The callback is the host activity from
 * attach until detach, and a no-op afterward.
 */
package com.raldeza.suite.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldeza.suite_ad.R;

import me.relex.circleindicator.CircleIndicator;

public class OnboardingFragment extends Fragment {

    @Bind(R.id.onboarding_layout) ViewGroup onboardingLayout;
    @Bind(R.id.indicator) CircleIndicator indicatorView;
    @Bind(R.id.pager) public ViewPager pager;
    @Bind(R.id.skip) View skipView;
    @Bind(R.id.next) View nextView;
    @Bind(R.id.done) View doneView;

    /**
     * Created once so that onDestroyView() can remove this same instance from the pager.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    PagerAdapter adapter;
    int pageCount;
    /**
     * Count the pager reports: equals pageCount until AdapterRefresher runs, then pageCount + 1
     * for the blank page.
     */
    int adapterCount;
    int[] backgroundColors;

    private OnboardingCallback callback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_fragment, container, false);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement OnboardingCallback.
        callback = (OnboardingCallback)activity;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        callback = (OnboardingCallback)getActivity();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TypedArray arrayColors = getResources().obtainTypedArray(R.array.onboarding_backgrounds);
        // One page per color entry; the title, description and layer arrays are indexed with the
        // same positions.
        pageCount = arrayColors.length();
        adapterCount = pageCount;
        backgroundColors = new int[pageCount];
        for (int i = 0; i < pageCount; ++i) {
            backgroundColors[i] = arrayColors.getColor(i, 0);
        }
        arrayColors.recycle();

        // Binding must precede the adapter setup below, because pager and indicatorView are bound
        // fields.
        ButterKnife.bind(this, view);

        adapter = new OnboardingPagerAdapter(this, getChildFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(pageChangeListener);

        indicatorView.setViewPager(pager);
        // Deferred to the view's message queue, so the blank page is added after this method
        // returns and the initial setup is done.
        view.post(AdapterRefresher.create(this));
    }

    @Override
    public final void onDestroyView() {
        // Removed before unbind, which nulls pager.
        pager.removeOnPageChangeListener(pageChangeListener);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        // Finish calls after detach reach the no-op instead of the detached activity.
        callback = OnboardingCallback.NO_OP_CALLBACK;
        super.onDetach();
    }

    final void finishOnboarding() {
        callback.onFinished();
    }

    void updateNavigation(int position) {
        // Reaching the trailing blank page finishes onboarding
        if(position >= adapterCount - 1) {
            callback.onFinished();
        } else {
            // With 3 pages and adapterCount 4: positions 0 and 1 show skip and next, position 2
            // shows done, position 3 finishes.
            if (position < pageCount - 1) {
                skipView.setOnClickListener(SkipClickListener.create(this));
                nextView.setOnClickListener(NextClickListener.create(this));
                doneView.setOnClickListener(null);
                doneView.setClickable(false);
            } else {
                skipView.setOnClickListener(null);
                nextView.setOnClickListener(null);
                doneView.setOnClickListener(DoneClickListener.create(this));
                doneView.setClickable(true);
            }

            final float skipNextAlpha = position < pageCount - 1 ? 1f : 0f;
            final float doneAlpha = 1f - skipNextAlpha;

            skipView.animate().alpha(skipNextAlpha).start();
            nextView.animate().alpha(skipNextAlpha).start();
            doneView.animate().alpha(doneAlpha).start();
        }
    }
}
