/*
 * Hosts the rating flow in a child container. It starts with a RateChoiceFragment. When the child
 * calls one of the show methods, it replaces the choice screen with a FeedbackFragment built from
 * the matching RateLevel value. Every swap goes through showFragment, which replaces whatever
 * occupies RateIds.flContain in the child fragment manager and adds nothing to the back stack.
 */
package com.selvenor.ratemodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rendanex.colorlock.R;

public class RateFragment extends Fragment {

    /**
     * The last feedback screen shown, replaced on each show call.
     */
    private FeedbackFragment resultFragment;
    /**
     * Set only on a fresh start, so after a restored view it stays null.
     */
    private RateChoiceFragment choiceFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rate, container,false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh choice screen is added when the view is first created; a restored view keeps
        // the screen that the child manager restores.
        if (savedInstanceState == null) {
            choiceFragment = RateChoiceFragment.newInstance();
            showFragment(choiceFragment);
        }
    }

    private void showFragment(Fragment fragment){
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(RateIds.flContain, fragment);
        // commit runs asynchronously; calling a show method after the state has been saved makes
        // commit throw IllegalStateException.
        fragmentTransaction.commit();
    }

    public void showBadFragment(){

        // BAD passes 0, GOOD 1 and EXCELLENT 2 to FeedbackFragment.newInstance.
        resultFragment = FeedbackFragment.newInstance(RateLevel.BAD.getValue());
        showFragment(resultFragment);

    }

    public void showExcellentFragment(){

        resultFragment = FeedbackFragment.newInstance(RateLevel.EXCELLENT.getValue());
       showFragment(resultFragment);
    }

    public void showGoodFragment(){

        resultFragment = FeedbackFragment.newInstance(RateLevel.GOOD.getValue());
       showFragment(resultFragment);

    }
}
