/*
 * Shows a three-level rating panel and turns the chosen level into a follow-up action. onCreate
 * maps the integer from newInstance to a RateLevel. onViewCreated binds the views, makes this
 * fragment the click listener for all six controls and draws the matching state. onClick either
 * redraws a state or launches an email or store intent. Each show method sets both comment texts,
 * shows exactly one of the three action buttons and highlights one face and its label. The host
 * hears of a taken action only if it implements FeedbackListener.
 */
package com.selvenor.ratemodule;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rendanex.colorlock.R;

public class FeedbackFragment extends Fragment implements View.OnClickListener {

    /**
     * Stays EXCELLENT when the fragment has no arguments; onCreate may overwrite it before
     * onViewCreated reads it to pick the first state.
     */
    private RateLevel rating = RateLevel.EXCELLENT;
    private ImageView imageBad, imageGood, imageExcellent;
    private TextView labelBad, labelGood, labelExcellent;
    private TextView askButton, sendButton, giveButton;
    private TextView commentTitle, commentText;
    /**
     * Set in onAttach only when the host context implements the interface; otherwise it stays
     * null, and every callback site checks for that.
     */
    private FeedbackListener listener;

    /**
     * Builds a mailto URI whose body and subject are percent-encoded, so spaces or ampersands in
     * the text can't break the query; for example a space becomes %20. The ACTION_SENDTO intent is
     * offered through a chooser titled with the send_email string.
     */
    private void emailFeedback() {
        Intent emailIntent;
        String uriText = "mailto:" + getString(R.string.email_address) +
                "?body=" + Uri.encode(getString(R.string.write_problems_suggestions));
        String appName = "Auto blur background - Portrait photography DSLR";
        // The name is a fixed non-empty literal, so the subject parameter is always appended with
        // an ampersand after the body.
        if (!TextUtils.isEmpty(appName)) {
            uriText += "&subject=" + Uri.encode(appName);
        }

        emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(uriText));

        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
    }

    /**
     * Opens the store listing for the application_id string, first through the market scheme and,
     * if nothing handles that, through the web page.
     */
    private void openStore() {
        String appId = getString(R.string.application_id);
        Uri uri = Uri.parse("market://details?id=" + appId);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Open the store page as its own document, outside this app's history
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        goToMarket.addFlags(flags);

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
        }

    }

    /**
     * Bad state: help texts, only the ask button visible, and only the bad face and label
     * highlighted. The other faces and labels are reset so that no earlier state leaves a trace.
     */
    private void showBadState() {
        commentTitle.setText(getContext().getString(R.string.need_help));
        commentText.setText(getContext().getString(R.string.dont_worry));
        askButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.GONE);
        giveButton.setVisibility(View.GONE);
        imageBad.setSelected(true);
        imageGood.setSelected(false);
        imageExcellent.setSelected(false);

        labelBad.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        labelGood.setTextColor(getContext().getResources().getColor(R.color.text_color));
        labelExcellent.setTextColor(getContext().getResources().getColor(R.color.text_color));
    }

    /**
     * Excellent state: thank-you texts and only the give button, which leads to the store; only
     * the excellent face and label are highlighted.
     */
    private void showExcellentState() {
        commentTitle.setText(getContext().getString(R.string.thank_you));
        commentText.setText(getContext().getString(R.string.please_give));
        askButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        giveButton.setVisibility(View.VISIBLE);
        imageBad.setSelected(false);
        imageGood.setSelected(false);
        imageExcellent.setSelected(true);

        labelBad.setTextColor(getContext().getResources().getColor(R.color.text_color));
        labelGood.setTextColor(getContext().getResources().getColor(R.color.text_color));
        labelExcellent.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
    }

    /**
     * Good state: suggestion texts and only the send button, which opens email; only the good face
     * and label are highlighted.
     */
    private void showGoodState() {
        commentTitle.setText(getContext().getString(R.string.give_suggestion));
        commentText.setText(getContext().getString(R.string.or_may_be));
        askButton.setVisibility(View.GONE);
        sendButton.setVisibility(View.VISIBLE);
        giveButton.setVisibility(View.GONE);
        imageBad.setSelected(false);
        imageGood.setSelected(true);
        imageExcellent.setSelected(false);

        labelBad.setTextColor(getContext().getResources().getColor(R.color.text_color));
        labelGood.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        labelExcellent.setTextColor(getContext().getResources().getColor(R.color.text_color));
    }

    /**
     * Looks up every view by its id in RateIds. This must run before any listener is set or any
     * state is drawn, since those steps use these fields.
     */
    private void bindViews(View view) {
        askButton = view.findViewById(RateIds.btnAsk);
        sendButton = view.findViewById(RateIds.btnSend);
        giveButton = view.findViewById(RateIds.btnGive);
        commentTitle = view.findViewById(RateIds.tvComment1);
        commentText = view.findViewById(RateIds.tvComment2);

        imageBad = view.findViewById(RateIds.imgBad);
        imageGood = view.findViewById(RateIds.imgGood);
        imageExcellent = view.findViewById(RateIds.imgExcellent);

        labelBad = view.findViewById(RateIds.tvBad);
        labelGood = view.findViewById(RateIds.tvGood);
        labelExcellent = view.findViewById(RateIds.tvExcellent);
    }

    /**
     * Stores the level under selected_key. onCreate maps 0 to BAD, 1 to GOOD and any other value,
     * such as 2 or -1, to EXCELLENT.
     */
    public static FeedbackFragment newInstance(int level) {
        Bundle args = new Bundle();
        args.putInt("selected_key", level);
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FeedbackListener) {
            listener = (FeedbackListener) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding comes first because every line after it dereferences the bound fields.
        bindViews(view);
        imageBad.setOnClickListener(this);
        imageGood.setOnClickListener(this);
        imageExcellent.setOnClickListener(this);
        askButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        giveButton.setOnClickListener(this);

        // Draws the state for the level chosen in onCreate; the default branch shares the
        // excellent case.
        switch (rating) {
            case BAD:
                showBadState();
                break;
            case GOOD:
                showGoodState();
                break;
            case EXCELLENT:
            default:
                showExcellentState();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field keeps EXCELLENT. If the bundle lacks selected_key, getInt
        // yields 0, so the panel starts in the bad state.
        if (getArguments() != null) {
            int selectedKey = getArguments().getInt("selected_key");
            switch (selectedKey) {
                case 0:
                    rating = RateLevel.BAD;
                    break;
                case 1:
                    rating = RateLevel.GOOD;
                    break;
                default:
                    rating = RateLevel.EXCELLENT;
                    break;
            }
        }
    }

    /**
     * Face taps only redraw the panel and leave the rating field as onCreate set it. Button taps
     * start their intent first and then notify the listener, so the host learns of the action
     * after the chooser or store page has been requested.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == RateIds.imgBad) {
            showBadState();
        } else if (view.getId() == RateIds.imgGood) {
            showGoodState();
        } else if (view.getId() == RateIds.imgExcellent) {
            showExcellentState();
        } else {
            if (view.getId() == RateIds.btnAsk) {
                emailFeedback();
                if (listener != null) {
                    listener.onFeedbackAction();
                }
            } else if (view.getId() == RateIds.btnSend) {
                emailFeedback();
                if (listener != null) {
                    listener.onFeedbackAction();
                }
            } else if (view.getId() == RateIds.btnGive) {
                openStore();
                if (listener != null) {
                    listener.onFeedbackAction();
                }
            }
        }
    }

    /**
     * Implemented by the host to react after the user takes one of the three follow-up actions.
     */
    public interface FeedbackListener {
        void onFeedbackAction();
    }

}
