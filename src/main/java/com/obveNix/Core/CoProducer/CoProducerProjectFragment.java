/*
 * Shows one project as a card, picked by index from a list of projects. The card has an image,
 * title, genres, amounts, a synopsis, an interest ribbon and a horizontal list of the project's
 * lead producers. newInstance stores the index and the list in the arguments. onCreateView binds
 * the views, reads those arguments back and sets the list's layout; onActivityCreated runs after
 * it and fills the views from projects.get(position). Clicks on the card and its three action
 * areas pass the same position to the OnProjectSelectedListener.
 */
package com.obveNix.Core.CoProducer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveNix.Core.CoProducer.Model.GetAllProjects.Producers;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.Results;
import com.obveNix.R;
import com.obveNix.helper.AbstractBaseFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

//This fragment will show specific single project
public class CoProducerProjectFragment extends AbstractBaseFragment {

    @BindView(R.id.projecdtImageView)
    ImageView projectImageView;

    @BindView(R.id.projectNameTextView)
    AppCompatTextView projectNameTextView;

    @BindView(R.id.interestRibbonIV)
    ImageView interestRibbonIV;

    @BindView(R.id.projectGenre)
    AppCompatTextView projectGenre;

    @BindView(R.id.projectSynopsisTextView)
    AppCompatTextView projectSynopsisTextView;

    @BindView(R.id.projectAmountRaisedTextView)
    AppCompatTextView projectAmountRaisedTextView;

    @BindView(R.id.projectTargetPriceTextView)
    AppCompatTextView projectTargetPriceTextView;

    @BindView(R.id.projectProgressBar)
    ProgressBar projectProgressBar;

    @BindView(R.id.projectConstraintLayout)
    ConstraintLayout projectConstraintLayout;

    @BindView(R.id.projectRecyclerView)
    RecyclerView projectRecyclerView;

    @BindView(R.id.projectShareLinearLayout)
    LinearLayout projectShareLinearLayout;

    @BindView(R.id.projectMoreLinearLayout)
    LinearLayout projectMoreLinearLayout;

    @BindView(R.id.projectPitchLinearLayout)
    LinearLayout projectPitchLinearLayout;

    /**
     * Receives the card's click events; it is set by newInstance or, failing that, by onAttach,
     * and stays null if neither supplies one.
     */
    OnProjectSelectedListener listener;

    /**
     * Index into projects of the project shown; every read of project data goes through
     * projects.get(position), so it must be within the list's range.
     */
    int position;

    /**
     * Large thumbnail URL of the first non-profile image found in onActivityCreated; remains null
     * when every image is a profile picture.
     */
    String imageUrl;
    /**
     * Starts empty and is replaced by the list from the arguments in readBundle.
     */
    ArrayList<Results> projects=new ArrayList<>();
    /**
     * Backing list handed to the lead-producer adapter; it is refilled in place rather than
     * replaced.
     */
    ArrayList<Producers>leadProducers=new ArrayList<>();
    @Override
    protected void initViews2()
    {

    }
    //Getting all generes of projects
    private String getAllGenre()
    {

        // Joins the shown project's genre titles, capitalizing the first letter of each and
        // putting ", " between them. Titles drama and comedy give "Drama, Comedy"; an empty genre
        // list gives "".
        String result="";
        for(int i=0;i<projects.get(position).getGenre().size();i++)
        {
            if (i!=0)
                result+=", ";

            result=result+ StringUtils.capitalize(projects.get(position).getGenre().get(i).getTitle());
        }
        return result;

    }

    //Creating new Instance of class
    public static CoProducerProjectFragment newInstance(int position,ArrayList<Results> projects, OnProjectSelectedListener listener)
    {
        // The index and list travel in the arguments Bundle, so readBundle can restore them even
        // when the system recreates the fragment. putParcelableArrayList requires Results to be
        // Parcelable.
        CoProducerProjectFragment f = new CoProducerProjectFragment();
        Bundle args = new Bundle();
        args.putInt("POSITION",position);  //putting position number of project
        args.putParcelableArrayList("AllProjectList",projects);  //putting the list of all projects
        f.setArguments(args);
        // The listener belongs to this fragment alone; one recreated by the system takes its host
        // in onAttach.
        f.listener = listener;
        return f;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listener already set by newInstance takes priority; the host is used only when none
        // was passed and it implements the interface.
        if (listener == null && context instanceof OnProjectSelectedListener) {
            listener = (OnProjectSelectedListener) context;
        }
    }

    //It calculates the percentage of progress
    private int projectProgess()
    {
        // Returns a whole percent, rounded down by integer division and capped at 100. Raised 250
        // of target 1000 gives 25; raised 1500 of 1000 gives 150, then 100. A zero raised or
        // target amount returns 0, which also keeps the division from using a zero target.
        int progress;
        if(projects.get(position).getAmount_raised()==0||projects.get(position).getAmount_target()==0)
            progress=0;
        else {
            progress = (projects.get(position).getAmount_raised() * 100 / projects.get(position).getAmount_target());
            if(progress>100)
                progress=100;
        }
        return progress;
    }


    @Override
    public void onClick(View v) {

    }

    //It reads the supplied bundle at creation time
    private void readBundle(Bundle bundle)
    {
        // With no arguments, position stays 0 and projects stays the empty list from its
        // initializer.
        if (bundle!=null)
        {
            position=bundle.getInt("POSITION");
            projects=bundle.getParcelableArrayList("AllProjectList");  //Getting list of all projects
        }
    }

    //Initializing Recyclerview
    public void initRV()
    {
        // The lead-producer list scrolls sideways; the third argument, false, keeps the normal
        // start-to-end order.
        projectRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        //setting the image of project
        for(int i=0;i<projects.get(position).getImages().size();i++)
        {
            // The loop stops at the first image not flagged as a profile picture, so that image's
            // large thumbnail is used even if later ones also qualify.
            if (projects.get(position).getImages().get(i).getIs_profile_picture()==false)
            {
                imageUrl=projects.get(position).getImages().get(i).getImage_large_thumbnail();
                break;
            }
        }

       // TextUtils.isEmpty covers both a null imageUrl, when no such image was found, and an empty
       // string, so Picasso is asked to load only a non-empty URL.
       if(!TextUtils.isEmpty(imageUrl))
        {
            Picasso.get()
                    .load(imageUrl)
                    .into(projectImageView);
        }

       //setting the ribbon icon for interest project
       if (projects.get(position).getIs_shortlisted())
        {
            // Shortlisted projects show the ribbon; the others hide it with GONE, so it takes no
            // layout space.
            interestRibbonIV.setVisibility(View.VISIBLE);
        }

       else
            interestRibbonIV.setVisibility(View.GONE);

        projectNameTextView.setText(projects.get(position).getTitle()); //Setting title of project
        projectGenre.setText(getAllGenre());
        // The amounts are shown as raw numbers followed by a label; for example, 5000 becomes
        // "5000 Amount raised".
        projectAmountRaisedTextView.setText(projects.get(position).getAmount_raised()+" Amount raised");
        projectTargetPriceTextView.setText(projects.get(position).getAmount_target()+" Target amount");
        projectSynopsisTextView.setText(projects.get(position).getDescription());

        //settin the recyclerview working in this fragment
        leadProducers.clear();
        leadProducers.addAll(projects.get(position).getProducers());
        // leadProducers is a field, so it is cleared first to keep a second run of this method from
        // showing duplicates.
        CoProducerProjectLeadProducerAdapter adapter=new CoProducerProjectLeadProducerAdapter(getActivity(),leadProducers);
        // A new adapter is built on each run over the refilled leadProducers list.
        projectRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        //Opening project Detail
        projectConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler reports position, the index this fragment was created with, rather
                // than the project object itself.
                listener.onProjectSelected(position);
            }
        });

        //Notifying listener to share this project
        projectShareLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onShare(position);
            }
        });

        //Notifying listener to show more information
        projectMoreLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMore(position);

            }
        });

        //Notifying listener to show the pitch deck for this project
        projectPitchLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPitchDeck(position);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container. The @BindView fields are bound before initRV uses
        // projectRecyclerView. readBundle runs here so position and projects are ready before
        // onActivityCreated reads them.
        ViewGroup view=(ViewGroup)inflater.inflate(R.layout.fragment_co_producer_project, container, false);
        ButterKnife.bind(this,view);
        readBundle(getArguments());
        initRV();
        return  view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
