/*
 * Shows three rating choices and forwards each tap to the enclosing RateFragment, which swaps in
 * the matching feedback screen. It works only as a child of that fragment. onClick looks up the
 * parent, and taps do nothing when the parent is absent or of another type.
 */
package com.selvenor.ratemodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rendanex.colorlock.R;

public class RateChoiceFragment extends Fragment implements View.OnClickListener {


    /**
     * Takes no arguments; the fragment holds no state of its own.
     */
    public static RateChoiceFragment newInstance(){
        return new RateChoiceFragment();
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // fragment_first must contain views with the three RateIds image ids, or the findViewById
        // calls below return null and setting listeners throws.
        return inflater.inflate(R.layout.fragment_first, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(RateIds.imgBad).setOnClickListener(this);
        view.findViewById(RateIds.imgGood).setOnClickListener(this);
        view.findViewById(RateIds.imgExcellent).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Fragment result = getParentFragment();
        if(result instanceof RateFragment){
            // Views other than the three images are ignored even if this listener is attached to
            // them.
            if(v.getId() == RateIds.imgBad){
                ((RateFragment) result).showBadFragment();
            }else if(v.getId() == RateIds.imgGood){
                ((RateFragment) result).showGoodFragment();
            }else if(v.getId() == RateIds.imgExcellent){
                ((RateFragment) result).showExcellentFragment();
            }
        }
    }
}
