/*
 * Runs one live quiz inside a fragment. onViewCreated binds the views, then either starts the
 * question through start() when isAttempt is true or goes straight to setResult with the response
 * it was given. start() lists the options and runs a countdown for the question's duration;
 * picking an option posts it with the seconds elapsed so far, which are kept in duration. When the
 * question timer ends, a second 30-second timer runs, and its end fetches the result, whose
 * response replaces goLiveResponse and fills the small and big leaderboards. Each phase writes the
 * quiz id with a status string ("started", "ended", "finished") into Hawk under "liveQuizId",
 * overwriting the previous map.
 */
package com.telretix.app.liveChat.Dialoge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telretix.app.R;
import com.telretix.app.listener.ResponseListener;
import com.telretix.app.liveChat.Adopter.LeaderBoardAdopter;
import com.telretix.app.liveChat.Adopter.LiveQuizAdapter;
import com.telretix.app.liveChat.Model.GoLiveResponse;
import com.telretix.app.liveChat.Model.Options;
import com.telretix.app.liveChat.Model.ResultBaseResponse;
import com.telretix.app.network.CommunicationManager;
import com.telretix.app.utils.DesignMethod;
import com.telretix.app.utils.NetworkUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that shows one live quiz question with a countdown, then a result with leaderboards.
 * All inputs come through the constructor; with no goLiveResponse, as when the system recreates
 * it, it shows only empty leaderboards.
 */
public class ResultDialog extends Fragment {
    private RecyclerView recyclerView;
    private View linNoResult;
    private TextView timeView;
    Context scrn_context;
    /**
     * Quiz data from the constructor. When it is null, no click listeners are set and start() and
     * stop() do nothing; setResult replaces it with the data it is given.
     */
    private GoLiveResponse goLiveResponse;
    Dialog dialog;
    private View live_quiz_container;
    ImageView cancel;
    private TextView tv_feed_post_question;
    private ProgressBar progress;
    ResponseListener responseListener;
    private LiveQuizAdapter liveQuizAdapter;
    private RecyclerView leader_board_recyclerview;
    private RecyclerView leaderboard_big_recyclerView;
    private View smallLeaderBoard;
    private View dropUp;
    private LeaderBoardAdopter leaderBoardAdopter;
    private LeaderBoardAdopter leaderBoardBigAdopter;
    private View dropDown;
    /**
     * Chooses in onViewCreated between running the question (true) and showing its result at once
     * (false); it is also passed to the question's LiveQuizAdapter.
     */
    private boolean isAttempt;
    private View bigLeaderBoard;
    /**
     * Seconds elapsed on the question timer, updated on each tick and sent with the chosen option;
     * it stays 0 until the first tick.
     */
    private int duration = 0;

    /**
     * Holds whichever timer was created last, the question timer or the 30-second wait, so
     * stopCountDown cancels the current one; null until start() runs.
     */
    private CountDownTimer countDownTimer;

    /**
     * Leaves every field at its default, so isAttempt is false and the listener and context are
     * null.
     */
    public ResultDialog() {
    }

    /**
     * scrn_context is used for the toasts, and responseListener receives onResponse(true) when the
     * close button is tapped.
     */
    public ResultDialog(
            @NonNull Context scrn_context,
            ResponseListener responseListener,
            boolean isAttempt,
            GoLiveResponse goLiveResponse) {
        this.scrn_context = scrn_context;
        this.responseListener = responseListener;
        this.isAttempt = isAttempt;
        this.goLiveResponse = goLiveResponse;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, since the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(R.layout.live_quiz_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smallLeaderBoard = view.findViewById(R.id.smallLeaderBoard);
        this.bigLeaderBoard = view.findViewById(R.id.bigLeaderBoard);
        dropUp = view.findViewById(R.id.drop_up);
        dropDown = view.findViewById(R.id.drop_down);
        live_quiz_container = view.findViewById(R.id.live_quiz_container);
        cancel = view.findViewById(R.id.cancel);
        timeView = view.findViewById(R.id.timeView);
        linNoResult = view.findViewById(R.id.linNoResult);
        progress = view.findViewById(R.id.progress);
        recyclerView = view.findViewById(R.id.mcq_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        leader_board_recyclerview = view.findViewById(R.id.leaderboard_recyclerView);
        leaderboard_big_recyclerView = view.findViewById(R.id.leaderboard_big_recyclerView);
        // The small leaderboard scrolls horizontally; the big one scrolls vertically with a
        // divider between rows.
        leader_board_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        leaderboard_big_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DesignMethod.setVerticalLineBigDivider(getActivity(), leaderboard_big_recyclerView);
        tv_feed_post_question = view.findViewById(R.id.tv_feed_post_question);
        if (goLiveResponse != null) {
            // dropDown swaps to the big leaderboard and dropUp swaps back to the small one, each
            // hiding the other.
            dropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSmallBigLeaderBoard(false, true);
                }
            });
            dropUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSmallBigLeaderBoard(true, false);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    responseListener.onResponse(true);
                }
            });
            // True runs the live question; false treats the given response as already finished and
            // shows its result straight away.
            if (isAttempt) {
                start();
            } else {
                setResult(goLiveResponse);
            }
        } else {
            showView();
        }
    }

    /**
     * Cancels the running timer and hides the quiz container; with no quiz data it does nothing.
     */
    public void stop() {
        if (goLiveResponse != null) {
            stopCountDown();
            live_quiz_container.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the timer and progress bar, hides both leaderboards, marks the quiz "started" and
     * lists its options. The question timer runs for getDuration() seconds, and the progress bar's
     * maximum is set to the same value so the bar empties as time runs down.
     */
    public void start() {
        if (goLiveResponse != null) {
            progress.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            leader_board_recyclerview.setVisibility(View.GONE);
            showSmallBigLeaderBoard(false, false);
            // Overwrites any earlier status stored under this key, so only this quiz's id is kept.
            Hawk.put("liveQuizId", new HashMap<>(Collections.singletonMap(String.valueOf(goLiveResponse.getId()), "started")));
            tv_feed_post_question.setText(goLiveResponse.getTitle());
            liveQuizAdapter = new LiveQuizAdapter(getActivity(), goLiveResponse, goLiveResponse.getOptions(), isAttempt, new LiveQuizAdapter.LiveQuizListerner() {
                @Override
                public void itemSelected(
                        Options options
                ) {
                    Toast.makeText(scrn_context, "Answer is submitted please wait", Toast.LENGTH_SHORT).show();
                    // The close button stays hidden after an answer until the result request
                    // finishes, whatever its outcome.
                    cancel.setVisibility(View.INVISIBLE);
                    linNoResult.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    callOptionSelectApi(options);
                }
            });
            recyclerView.setAdapter(liveQuizAdapter);
            startCountDown(goLiveResponse.getDuration(), true);
            progress.setMax(goLiveResponse.getDuration());
        }
    }

    /**
     * Posts the quiz id, option id and elapsed seconds, but only when the call exists and the
     * network is up; the reply is not read, so a failed post shows nothing to the user.
     */
    private void callOptionSelectApi(Options options) {
        Call<Object> call = CommunicationManager.getInstance().postOptionSelected(goLiveResponse.getId(), options.getId() ,duration );
        if (call != null && NetworkUtil.checkNetworkStatus(getActivity())) {
            call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (response.isSuccessful()) {

                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {

                }

            });
        }

    }

    /**
     * Cancels the timer first, then fetches the result. Success, failure and a skipped request all
     * mark the quiz "finished"; only a successful reply reaches setResult.
     */
    private void callQuizResult(int quizId) {
        stopCountDown();
        Call<ResultBaseResponse> call = CommunicationManager.getInstance().getQuizResult(quizId);
        if (call != null && NetworkUtil.checkNetworkStatus(getActivity())) {
            call.enqueue(new Callback<ResultBaseResponse>() {
                @Override
                public void onResponse(Call<ResultBaseResponse> call, Response<ResultBaseResponse> response) {
                    // A refused request also brings back the close button, as a failed one does.
                    cancel.setVisibility(View.VISIBLE);
                    Hawk.put("liveQuizId", new HashMap<>(Collections.singletonMap(String.valueOf(goLiveResponse.getId()), "finished")));
                    if (response.isSuccessful()) {
                        setResult(response.body().getGoLiveResponse());
                    }

                }

                @Override
                public void onFailure(Call<ResultBaseResponse> call, Throwable t) {
                    cancel.setVisibility(View.VISIBLE);
                    Hawk.put("liveQuizId", new HashMap<>(Collections.singletonMap(String.valueOf(goLiveResponse.getId()), "finished")));
                }

            });
        } else {
            // With no call or no network the request is skipped, but the close button and status
            // are still set so the user can leave.
            cancel.setVisibility(View.VISIBLE);
            Hawk.put("liveQuizId", new HashMap<>(Collections.singletonMap(String.valueOf(goLiveResponse.getId()), "finished")));
        }

    }

    /**
     * time is in seconds and the timer ticks once a second. With isQuizTime true this is the
     * question phase, whose end marks the quiz "ended" and starts a 30-second wait; with false it
     * is that wait, whose end hides the timer and fetches the result.
     */
    private void startCountDown(final int time, boolean isQuizTime) {

        // time * 1000 is an int product, so time must stay below about 2,147,483 seconds to keep
        // the length positive.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies to millisUntilFinished before dividing, so this is whole seconds
                // rounded down. For example, time = 10 and 7400 ms left give secondsLeft = 7,
                // duration = 3, and "8 s" is shown.
                int secondsLeft = (int) millisUntilFinished / 1000;
                duration = time - secondsLeft;
                // One is added so the display counts down to "1 s" rather than "0 s": with 999 ms
                // left, secondsLeft is 0 and "1 s" is shown.
                timeView.setText((secondsLeft + 1) + " s");
                progress.setProgress(secondsLeft + 1);
            }

            @Override
            public void onFinish() {
                if (isQuizTime) {
                    Hawk.put("liveQuizId", new HashMap<>(Collections.singletonMap(String.valueOf(goLiveResponse.getId()), "ended")));
                    Toast.makeText(scrn_context, "Live Quiz completed please wait for the result", Toast.LENGTH_SHORT).show();
                    // The wait timer replaces countDownTimer, so a later stopCountDown cancels the
                    // wait rather than the finished question timer.
                    startCountDown(30, false);
                    progress.setMax(30);
                } else {
                    progress.setVisibility(View.INVISIBLE);
                    timeView.setVisibility(View.INVISIBLE);
                    callQuizResult(goLiveResponse.getId());
                }

            }

        }.start();

    }

    /**
     * Does nothing before any timer has been created.
     */
    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Shows a finished quiz. It stores the given data, hides the timer, shows the close button,
     * lists the options with isAttempt false and a listener that ignores taps, and fills both
     * leaderboards from getLeaderBoard().getData().
     */
    public void setResult(GoLiveResponse goLiveResponse) {
        this.goLiveResponse = goLiveResponse;
        progress.setVisibility(View.INVISIBLE);
        timeView.setVisibility(View.INVISIBLE);
        live_quiz_container.setVisibility(View.VISIBLE);
        linNoResult.setVisibility(View.GONE);
        cancel.setVisibility(View.VISIBLE);
        Hawk.put("liveQuizId", new HashMap<>(Collections.singletonMap(String.valueOf(goLiveResponse.getId()), "finished")));
        recyclerView.setVisibility(View.VISIBLE);
        liveQuizAdapter = new LiveQuizAdapter(getActivity(), goLiveResponse, goLiveResponse.getOptions(), false, new LiveQuizAdapter.LiveQuizListerner() {
            @Override
            public void itemSelected(
                    Options options
            ) {
            }
        });
        recyclerView.setAdapter(liveQuizAdapter);
        leader_board_recyclerview.setVisibility(View.VISIBLE);
        leaderboard_big_recyclerView.setVisibility(View.VISIBLE);
        // Both adapters get the same leaderboard list; the third argument is false for the
        // horizontal small list and true for the big one.
        leaderBoardAdopter = new LeaderBoardAdopter(goLiveResponse.getLeaderBoard().getData(), getActivity(), false);
        leader_board_recyclerview.setAdapter(leaderBoardAdopter);
        leaderBoardBigAdopter = new LeaderBoardAdopter(goLiveResponse.getLeaderBoard().getData(), getActivity(), true);
        leaderboard_big_recyclerView.setAdapter(leaderBoardBigAdopter);
        // The result opens with the small leaderboard shown and the big one hidden; dropDown opens
        // the big one.
        showSmallBigLeaderBoard(true, false);
    }


    /**
     * Gives both leaderboards empty lists and shows the quiz container, so the screen has no
     * question, timer or rows.
     */
    public void showView() {
        leader_board_recyclerview.setVisibility(View.VISIBLE);
        leaderboard_big_recyclerView.setVisibility(View.VISIBLE);
        leaderBoardAdopter = new LeaderBoardAdopter(new ArrayList<>(), getActivity(), false);
        leader_board_recyclerview.setAdapter(leaderBoardAdopter);
        leaderBoardBigAdopter = new LeaderBoardAdopter(new ArrayList<>(), getActivity(), true);
        leaderboard_big_recyclerView.setAdapter(leaderBoardBigAdopter);
        live_quiz_container.setVisibility(View.VISIBLE);
    }

    /**
     * showSmall controls the compact leaderboard and showBig the full one. Each is shown when true
     * and gone when false.
     */
    private void showSmallBigLeaderBoard(boolean showSmall, boolean showBig) {
        if (showSmall) {
            smallLeaderBoard.setVisibility(View.VISIBLE);
        } else {
            smallLeaderBoard.setVisibility(View.GONE);
        }
        if (showBig) {
            bigLeaderBoard.setVisibility(View.VISIBLE);
        } else {
            bigLeaderBoard.setVisibility(View.GONE);
        }
    }
}
