/*
 * Runs the second co-producer application form. On create it asks the server whether this form was
 * already submitted, and only when it was not does it show the form and load language options,
 * then genre options, for two multi-select pickers. Radio group listeners store each answer as a
 * code in a field, where 3 (or 10 for investment) means unanswered; long text answers are edited
 * on a separate screen and come back through onActivityResult. The submit button runs
 * validateFields, and when its checks pass, submitForm packs the answers into
 * SecondaryFormCredentials and sends them through the co-producer presenter. On success a
 * completion flag is stored and, after one second, the subscription agreement screen opens.
 */
package com.obveNix.Core.CoProducer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.abdeveloper.library.MultiSelectDialog;
import com.abdeveloper.library.MultiSelectModel;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.FormResponseModel;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.PrimaryFormResponse;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.GenreModelResponse;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.Results;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.SecondaryFormCredentials;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.producers_group_membership;
import com.obveNix.Core.CoProducer.Model.Status.CoProducerStatusResponse;
import com.obveNix.Core.Home.HomeActivity;
import com.obveNix.Core.TalentSearch.TalentModel;
import com.obveNix.Core.TalentSearch.TalentPresenter;
import com.obveNix.Core.TalentSearch.TalentPresenterImpl;
import com.obveNix.Core.TalentSearch.TalentView;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.helper.AbstractBaseActivity;
import com.github.florent37.viewtooltip.ViewTooltip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Acts as the view for two presenters: the talent presenter delivers the language list, and the
 * co-producer presenter delivers the form status, the genres and the submit result. Callbacks this
 * screen has no use for only hide the progress dialog. The activity itself is the click listener
 * for the views wired in initClick.
 */
public class CoProducerSecondFormActivity extends AbstractBaseActivity implements TalentView, CoProducerView {

    /**
     * Each code is used twice: as the "title" extra that tells the edit screen which field it is
     * editing, and as the request code that onActivityResult uses to route the edited text back to
     * the same field.
     */
    public static final int BRIEF_NOTE_REQUEST_CODE = 1;
    public static final int SUMMARY_REQUEST_CODE = 2;
    public static final int AWARDS_REQUEST_CODE = 3;

    /**
     * Passed to the pickers as the ids to show as checked when the dialogs open.
     */
    final ArrayList<Integer> preSelectedLanguageIds = new ArrayList<>();
    final ArrayList<Integer> preSelectedGenreIds = new ArrayList<>();
    TalentPresenter talentPresenter;
    /**
     * Hold the selected option ids as strings, written by the picker callbacks and sent unchanged
     * in submitForm; they stay null until the user confirms a selection.
     */
    String[] preferredLanguages, preferredGenres;
    /**
     * Created in initContent and used for the status, genre and submit requests.
     */
    CoProducerPresenter coProducerPresenter;
    @BindView(R.id.formScrollView)
    ScrollView formScrollView;
    @BindView(R.id.primaryFormStatusTextView)
    AppCompatTextView primaryFormStatusTextView;
    @BindView(R.id.tv_title_appbar)
    TextView title;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.partOfAnyGroupProducersNoRadioButton)
    AppCompatRadioButton partOfAnyGroupProducersNoRadioButton;
    //    Awards Won by You or Anyone related to Project
    @BindView(R.id.awardsWonTextView)
    TextInputEditText awardsWonTextView;
    @BindView(R.id.partOfAnyGroupProducersRadioGroup)
    RadioGroup partOfAnyGroupProducersRadioGroup;

    //    submit button
    @BindView(R.id.submitButton)
    AppCompatButton submitButton;
    /**
     * Yes/no mirrors of three radio answers. wantsToBeLeadProducer and isPartOfProducerGroup are
     * sent as booleans, and hasWorkedBefore decides whether the extra experience text is checked.
     */
    boolean hasWorkedBefore = false, wantsToBeLeadProducer = false, isPartOfProducerGroup = false;
    //    preferred movie language
    @BindView(R.id.preferedLanguageTextView)
    TextInputEditText preferedLanguageTextView;
    TextInputEditText productionCompanyEditText;

    //    Type of Projects
    @BindView(R.id.featureFilmCheckBox)
    AppCompatCheckBox featureFilmCheckBox;

    //    preffered movie genre
    String selectedGenreText;
    /**
     * Project type codes (1 feature film, 2 web series, 3 short film), cleared and rebuilt on
     * every validateFields run.
     */
    List<Integer> projectTypes = new ArrayList<>();

    /**
     * Decides where the back action leads; see onBackPressed.
     */
    private boolean isFromLogin;
    @BindView(R.id.wantToBeLeadProducerNoRadioButton)
    AppCompatRadioButton wantToBeLeadProducerNoRadioButton;

    //    do you want to be Lead Producer
    @BindView(R.id.wantToBeLeadProducerRadioGroup)
    RadioGroup wantToBeLeadProducerRadioGroup;

    //    are you planning to invest
    @BindView(R.id.planningToInvestRadioGroup)
    RadioGroup planningToInvestRadioGroup;

    //    part of any other group of producers
    @BindView(R.id.partOfAnyGroupProducersOtherEdittext)
    EditText partOfAnyGroupProducersOtherEdittext;

    //    No. of films produced till date
    @BindView(R.id.NoOfFilmsProducedEditText)
    TextInputEditText noOfFilmsProducedEditText;

    //    Brief note on your experience
    @BindView(R.id.briefNoteEdittext)
    EditText briefNoteEdittext;

    //    do you want to be Lead Producer
    @BindView(R.id.wantToBeLeadProducerYesRadioButton)
    AppCompatRadioButton wantToBeLeadProducerYesRadioButton;

    //    Have you worked as producer or similar before
    @BindView(R.id.workedBeforeRadioGroup)
    RadioGroup workedBeforeRadioGroup;
    @BindView(R.id.otherWorkedBeforeEdittext)
    EditText otherWorkedBeforeEdittext;

    //    Summary of projects worked on before
    @BindView(R.id.summaryOfPreviousWorksEditText)
    TextInputEditText summaryOfPreviousWorksEditText;

    @BindView(R.id.leadProducerInfoIcon)
    ImageView leadProducerInfoIcon;

    //    source of fund
    @BindView(R.id.sourceOfFundRadioGroup)
    RadioGroup sourceOfFundRadioGroup;
    @BindView(R.id.layoutSummaryOfPreviousWorks)
    TextInputLayout layoutSummaryOfPreviousWorks;
    @BindView(R.id.workedBeforeYesRadioButton)
    RadioButton workedBeforeYesRadioButton;
    @BindView(R.id.planningToInvestThirdRadioButton)
    AppCompatRadioButton planningToInvestThirdRadioButton;
    @BindView(R.id.planningToInvestFourthRadioButton)
    AppCompatRadioButton planningToInvestFourthRadioButton;
    @BindView(R.id.planningToInvestFirstRadioButton)
    AppCompatRadioButton planningToInvestFirstRadioButton;
    //    Type Of Projects
    @BindView(R.id.webSeriesCheckBox)
    AppCompatCheckBox webSeriesCheckBox;
    @BindView(R.id.shortFilmCheckBox)
    AppCompatCheckBox shortFilmCheckBox;

    @BindView(R.id.planningToInvestSecondRadioButton)
    AppCompatRadioButton planningToInvestSecondRadioButton;
    @BindView(R.id.partOfAnyGroupProducersYesRadioButton)
    AppCompatRadioButton partOfAnyGroupProducersYesRadioButton;
    @BindView(R.id.planningToInvestFifthRadioButton)
    AppCompatRadioButton planningToInvestFifthRadioButton;
    @BindView(R.id.planningToInvestSixthRadioButton)
    AppCompatRadioButton planningToInvestSixthRadioButton;
    @BindView(R.id.workedBeforeNoRadioButton)
    RadioButton workedBeforeNoRadioButton;
    @BindView(R.id.family_fundRadioButton)
    AppCompatRadioButton family_fundRadioButton;
    @BindView(R.id.personalFundRadioButton)
    AppCompatRadioButton personalFundRadioButton;

    //    preferred movie genre
    @BindView(R.id.preferredMovieGenreTextView)
    AppCompatTextView preferredMovieGenreTextView;

    // 3 means the question has not been answered yet
    int investmentPotential = 10, sourceOfFund = 3, workedBeforeAnswer = 3, leadProducerAnswer = 3, producerGroupAnswer = 3;

    /**
     * Picker options, appended by the language and genre callbacks; each entry pairs the server id
     * with a display name.
     */
    ArrayList<MultiSelectModel> languageOptions = new ArrayList<>();
    ArrayList<MultiSelectModel> genreOptions = new ArrayList<>();
    String selectedLanguageText = "";


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_producer_secondary_form);
        // Binding must come first, because every line below touches a bound view.
        ButterKnife.bind(this);
        title.setText("Be a Co-producer ");
        // Defaults to true when the extra is absent, so back goes to the home screen unless the
        // caller passes false.
        isFromLogin = getIntent().getBooleanExtra("fromLogin", true);
        initClick();
        // Relies on coProducerPresenter having been created in initContent before this point.
        getFormStatus();
        // Yes is stored as 0 and No as 1, replacing the unanswered value 3. The experience text
        // field is shown only for Yes.
        workedBeforeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.workedBeforeYesRadioButton:
                    hasWorkedBefore = true;
                    workedBeforeAnswer = 0;
                    otherWorkedBeforeEdittext.setVisibility(View.VISIBLE);
                    break;
                case R.id.workedBeforeNoRadioButton:
                    hasWorkedBefore = false;
                    workedBeforeAnswer = 1;
                    otherWorkedBeforeEdittext.setVisibility(View.GONE);
                    break;
            }
        });
        // The six options map to codes 0 to 5 in layout order; until one is chosen the field keeps
        // 10, which validateFields treats as unanswered.
        planningToInvestRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.planningToInvestFirstRadioButton:
                    investmentPotential = 0;
                    break;
                case R.id.planningToInvestSecondRadioButton:
                    investmentPotential = 1;
                    break;
                case R.id.planningToInvestThirdRadioButton:
                    investmentPotential = 2;
                    break;
                case R.id.planningToInvestFourthRadioButton:
                    investmentPotential = 3;
                    break;
                case R.id.planningToInvestFifthRadioButton:
                    investmentPotential = 4;
                    break;
                case R.id.planningToInvestSixthRadioButton:
                    investmentPotential = 5;
                    break;
            }
        });

        sourceOfFundRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.family_fundRadioButton:
                    // The fund choices map to 0 and 1 in layout order.
                    sourceOfFund = 0;
                    break;
                case R.id.personalFundRadioButton:
                    sourceOfFund = 1;
                    break;
            }
        });

        // Yes is stored as 0 and No as 1; the boolean is what submitForm actually sends.
        wantToBeLeadProducerRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.wantToBeLeadProducerYesRadioButton:
                    wantsToBeLeadProducer = true;
                    leadProducerAnswer = 0;
                    break;
                case R.id.wantToBeLeadProducerNoRadioButton:
                    wantsToBeLeadProducer = false;
                    leadProducerAnswer = 1;
                    break;
            }
        });


        // Same 0/1 coding as the other yes/no groups. The group name field is shown only for Yes,
        // and its text is sent as producers_group_membership.text.
        partOfAnyGroupProducersRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.partOfAnyGroupProducersYesRadioButton:
                    partOfAnyGroupProducersOtherEdittext.setVisibility(View.VISIBLE);
                    isPartOfProducerGroup = true;
                    producerGroupAnswer = 0;
                    break;
                case R.id.partOfAnyGroupProducersNoRadioButton:
                    partOfAnyGroupProducersOtherEdittext.setVisibility(View.GONE);
                    isPartOfProducerGroup = false;
                    producerGroupAnswer = 1;
                    break;
            }
        });

        // Gaining focus opens the full-screen editor, the same as a click does in onClick. The
        // current text is passed along so editing continues from it, and the result comes back
        // under BRIEF_NOTE_REQUEST_CODE.
        briefNoteEdittext.setOnFocusChangeListener((view, b) -> {
            if (b) {
                Intent intent = new Intent(CoProducerSecondFormActivity.this, SecondFormEditActivity.class);
                intent.putExtra("title", BRIEF_NOTE_REQUEST_CODE);
                intent.putExtra("text", briefNoteEdittext.getText().toString());
                startActivityForResult(intent, BRIEF_NOTE_REQUEST_CODE);
            }
        });

        // Same editor flow for the previous works summary, routed back under SUMMARY_REQUEST_CODE.
        summaryOfPreviousWorksEditText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                Intent intent = new Intent(CoProducerSecondFormActivity.this, SecondFormEditActivity.class);
                intent.putExtra("title", SUMMARY_REQUEST_CODE);
                intent.putExtra("text", summaryOfPreviousWorksEditText.getText().toString());
                startActivityForResult(intent, SUMMARY_REQUEST_CODE);
            }
        });

        // Same editor flow for the awards field, routed back under AWARDS_REQUEST_CODE.
        awardsWonTextView.setOnFocusChangeListener((view, b) -> {
            if (b) {
                Intent intent = new Intent(CoProducerSecondFormActivity.this, SecondFormEditActivity.class);
                intent.putExtra("title", AWARDS_REQUEST_CODE);
                intent.putExtra("text", awardsWonTextView.getText().toString());
                startActivityForResult(intent, AWARDS_REQUEST_CODE);
            }
        });
    }

    /**
     * Opens a multi-select dialog over genreOptions and requires at least one choice. On submit,
     * the ids become preferredGenres and the names are joined for display.
     */
    private void showGenrePicker() {
        MultiSelectDialog multiSelectDialog = new MultiSelectDialog()
                .title(getResources().getString(R.string.genre)) //setting title for dialog
                .titleSize(25) //setting title size
                .positiveText("Done")
                .negativeText("Cancel")
                .setMinSelectionLimit(1) //you can set minimum checkbox selection limit (Optional)
                .preSelectIDsList(preSelectedGenreIds) //List of ids that you need to be checked
                .multiSelectList(genreOptions) // the multi select model list with ids and name
                .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                    @Override
                    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                        //will return list of selected IDS
                        String tempS = "" + String.valueOf(selectedIds.get(0));
                        String name = selectedNames.get(0);

                        preferredGenres = new String[selectedIds.size()];
                        preferredGenres[0] = tempS;

                        for (int i = 1; i < selectedIds.size(); i++) {
                            name = name + ", " + selectedNames.get(i);
                            preferredGenres[i] = "" + (selectedIds.get(i));
                        }
                        preferredMovieGenreTextView.setText(capitalizeMotherTongue(name));
                        selectedGenreText = selectedGenreText + name;
                    }

                    @Override
                    public void onCancel() {

                    }


                });
        multiSelectDialog.show(getSupportFragmentManager(), "multiSelectDialog");
    }


    /**
     * Same flow as showGenrePicker, but over languageOptions and preferredLanguages. The joined
     * names are shown as they are, because onLanguageResponseSuccess already capitalised them.
     */
    private void showPreferedLanguagePicker() {
        MultiSelectDialog multiSelectDialog = new MultiSelectDialog()
                .title(getResources().getString(R.string.language)) //setting title for dialog
                .titleSize(25) //setting title size
                .positiveText("Done")
                .negativeText("Cancel")
                .setMinSelectionLimit(1) //you can set minimum checkbox selection limit (Optio nal)
                .preSelectIDsList(preSelectedLanguageIds) //List of ids that you need to be checked
                .multiSelectList(languageOptions) // the multi select model list with ids and name
                .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                    @Override
                    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                        //will return list of selected IDS
                        String tempS = "" + String.valueOf(selectedIds.get(0));
                        String name = selectedNames.get(0);
                        preferredLanguages = new String[selectedIds.size()];
                        preferredLanguages[0] = tempS;

                        for (int i = 1; i < selectedIds.size(); i++) {
                            name = name + ", " + selectedNames.get(i);
                            preferredLanguages[i] = "" + (selectedIds.get(i));
                        }
                        preferedLanguageTextView.setText(name);
                        selectedLanguageText = selectedLanguageText + name;
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        multiSelectDialog.show(getSupportFragmentManager(), "multiSelectDialog");
    }


    /**
     * Lowercases the whole string, splits it on single spaces, uppercases the first character of
     * each piece and rejoins the pieces with single spaces. Example: "HINDI, tamil" becomes
     * "hindi, tamil", splits into ["hindi,", "tamil"] and comes out as "Hindi, Tamil". Commas stay
     * attached to the word before them.
     */
    public static String capitalizeMotherTongue(@NonNull String mothertongue) {
        String[] arr = mothertongue.toLowerCase().split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            String tongue = arr[i];
            if (i > 0 && tongue.length() > 0) {
                sb.append(" ");
            }
            sb.append(tongue.substring(0, 1).toUpperCase() + tongue.substring(1));
        }
        return sb.toString();
    }


    /**
     * Both presenters receive this activity as their view, so their results arrive in the
     * callbacks further down.
     */
    @Override
    protected void initContent() {
        talentPresenter = new TalentPresenterImpl(this);
        coProducerPresenter = new CoProducerPresenterImpl(this);
    }

    /**
     * The request and its progress dialog happen only when a network is available; otherwise
     * nothing is sent and the form keeps its layout state. The dialog is hidden by the status
     * callback or by retrofitError.
     */
    public void getFormStatus() {
        if (AbstractBaseActivity.isNetworkAvailable()) {
            showDialog();
            coProducerPresenter.getFormStatus();
        }
    }

    /**
     * Called from onLanguageResponseSuccess, so genres always load after languages. Each step
     * shows its own progress dialog.
     */
    public void getGenre() {
        if (AbstractBaseActivity.isNetworkAvailable()) {
            showDialog();
            coProducerPresenter.getGenre();
        }
    }

    /**
     * Starts the language-then-genre loading chain; it is called only when the status response
     * says the form has not been submitted.
     */
    public void getLanguage() {
        if (AbstractBaseActivity.isNetworkAvailable()) {
            showDialog();
            talentPresenter.getLanguage();
        }
    }

    /**
     * Copies the boxed list into an int array in the same order, as the credentials field
     * requires. Example: [1, 3] gives {1, 3}, and an empty list gives an empty array. The
     * parameter shadows the field of the same name.
     */
    public int[] getTypeOfProject(List<Integer> projectTypes) {
        int length = projectTypes.size();
        int[] ret = new int[length];

        for (int i = 0; i < projectTypes.size(); i++) {
            ret[i] = projectTypes.get(i);
        }
        return ret;
    }

    /**
     * Registers the activity for these views; the actions are dispatched by view id in onClick.
     */
    public void initClick() {
        summaryOfPreviousWorksEditText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        briefNoteEdittext.setOnClickListener(this);
        preferedLanguageTextView.setOnClickListener(this);
        preferredMovieGenreTextView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        awardsWonTextView.setOnClickListener(this);
        leadProducerInfoIcon.setOnClickListener(this);
    }

    /**
     * Text is written back only when the editor returned RESULT_OK, so a cancelled edit leaves the
     * field unchanged. The cursor is then moved to the end of the new text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == BRIEF_NOTE_REQUEST_CODE && resultCode == RESULT_OK) {
                briefNoteEdittext.setText(data.getStringExtra("text"));
                briefNoteEdittext.setSelection(briefNoteEdittext.getText().length());
            } else if (requestCode == SUMMARY_REQUEST_CODE && resultCode == RESULT_OK) {
                summaryOfPreviousWorksEditText.setText(data.getStringExtra("text"));
                summaryOfPreviousWorksEditText.setSelection(summaryOfPreviousWorksEditText.getText().length());
            } else if (requestCode == AWARDS_REQUEST_CODE && resultCode == RESULT_OK) {
                awardsWonTextView.setText(data.getStringExtra("text"));
                awardsWonTextView.setSelection(awardsWonTextView.getText().length());
            }
        } catch (Exception e) {
        }
    }

    /**
     * When isFromLogin is set, back opens the home screen with NEW_TASK and CLEAR_TASK, which
     * clears the current task so home becomes its root instead of returning to the previous
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (isFromLogin) {
            startActivity(new Intent(CoProducerSecondFormActivity.this, HomeActivity.class)
                    .setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
            );
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Dispatches by view id. The three long-text fields open the same editor as their focus
     * listeners, with matching request codes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.briefNoteEdittext: {
                Intent intent = new Intent(CoProducerSecondFormActivity.this, SecondFormEditActivity.class);
                intent.putExtra("title", BRIEF_NOTE_REQUEST_CODE);
                intent.putExtra("text", briefNoteEdittext.getText().toString());
                startActivityForResult(intent, BRIEF_NOTE_REQUEST_CODE);
            }
            break;
            case R.id.awardsWonTextView:
                Intent intent3 = new Intent(CoProducerSecondFormActivity.this, SecondFormEditActivity.class);
                intent3.putExtra("title", AWARDS_REQUEST_CODE);
                intent3.putExtra("text", awardsWonTextView.getText().toString());
                startActivityForResult(intent3, AWARDS_REQUEST_CODE);
                break;
            case R.id.summaryOfPreviousWorksEditText:
                Intent intent2 = new Intent(CoProducerSecondFormActivity.this, SecondFormEditActivity.class);
                intent2.putExtra("title", SUMMARY_REQUEST_CODE);
                intent2.putExtra("text", summaryOfPreviousWorksEditText.getText().toString());
                startActivityForResult(intent2, SUMMARY_REQUEST_CODE);
                break;
            case R.id.preferedLanguageTextView:
                showPreferedLanguagePicker();
                break;
            case R.id.leadProducerInfoIcon:
                showToolTip();
                break;
            case R.id.submitButton:
                validateFields();
                break;
            case R.id.preferredMovieGenreTextView:
                showGenrePicker();
                break;

        }
    }

    /**
     * Shows the lead producer explanation above the info icon. It hides when tapped or after 30000
     * ms, and the display and hide listeners do nothing.
     */
    @SuppressLint({"ResourceAsColor", "ResourceType"})
    public void showToolTip() {
        ViewTooltip
                .on(this, leadProducerInfoIcon)
                .clickToHide(true)
                .duration(30000)
                .corner(30)
                .arrowWidth(30)
                .arrowHeight(30)
                .padding(50, 50, 50, 50)
                .distanceWithView(15)
                .textColor(ContextCompat.getColor(this, R.color.white))
                .color(ContextCompat.getColor(this, R.color.colorPrimary))
                .position(ViewTooltip.Position.TOP)
                .text(getString(R.string.information_text_lead_producer))
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View view) {
                    }
                })
                .onHide(new ViewTooltip.ListenerHide() {
                    @Override
                    public void onHide(View view) {
                    }
                })
                .show();
    }

    /**
     * Numeric answer codes are sent as strings (investmentPotential 2 becomes "2"), while the lead
     * producer and group answers go as booleans. The request is sent only when a network is
     * available; otherwise nothing happens and no message is shown.
     */
    public void submitForm() {
        SecondaryFormCredentials credentials = new SecondaryFormCredentials();
        producers_group_membership producersGroupMembership = new producers_group_membership();
        credentials.investment_potential = "" + investmentPotential;
        credentials.source_of_fund = "" + sourceOfFund;
        credentials.other_projects = summaryOfPreviousWorksEditText.getText().toString();
        credentials.number_of_films_produced_till_date = noOfFilmsProducedEditText.getText().toString();
        credentials.want_to_produce = wantsToBeLeadProducer;
        credentials.total_experience = otherWorkedBeforeEdittext.getText().toString();
        producersGroupMembership.status = isPartOfProducerGroup;
        producersGroupMembership.text = partOfAnyGroupProducersOtherEdittext.getText().toString();
        credentials.producers_group_membership = producersGroupMembership;
        //        genre and language
        credentials.preferred_movie_genre = preferredGenres;
        credentials.preferred_movie_language = preferredLanguages;
        // Uses the project types that validateFields rebuilt just before calling this method.
        credentials.preferred_project_type = getTypeOfProject(projectTypes);
        if (AbstractBaseActivity.isNetworkAvailable()) {
            showDialog();
            coProducerPresenter.submitCoProducerSecondaryForm(credentials);
        }
    }

    /**
     * Rebuilds projectTypes from the checkboxes and then checks the answers. Example: with feature
     * film and short film ticked, projectTypes is [1, 3].
     */
    @SuppressLint("SetTextI18n")
    public void validateFields() {
        // rebuild from the current checkbox state on every validation
        projectTypes.clear();
        if (featureFilmCheckBox.isChecked()){
            projectTypes.add(1);
        }
        if(webSeriesCheckBox.isChecked()){
            projectTypes.add(2);
        }
        if(shortFilmCheckBox.isChecked()){
            projectTypes.add(3);
        }

        // Shows a snackbar when the worked-before question is still 3 (unanswered), or when it is
        // Yes and the experience text is empty.
        if (workedBeforeAnswer == 3) {
            AbstractBaseActivity.showAlertSnackbar(this, "Please fill mandatory fields");
        } else if (hasWorkedBefore) {
            if (otherWorkedBeforeEdittext.getText().toString().equals("")) {
                AbstractBaseActivity.showAlertSnackbar(this, "Please mention other");
            } else {
                otherWorkedBeforeEdittext.getText().toString();
            }
        }
        // The same pattern for the producer group question and its group name text.
        if (producerGroupAnswer == 3) {
            AbstractBaseActivity.showAlertSnackbar(this, "Please fill mandatory fields");
        } else if (isPartOfProducerGroup) {
            if (partOfAnyGroupProducersOtherEdittext.getText().toString().equals("")) {
                AbstractBaseActivity.showAlertSnackbar(this, "Please mention other");
            } else {
                partOfAnyGroupProducersOtherEdittext.getText().toString();
            }
        }
        // In this else-if chain only the first failing check shows a snackbar, and submitForm runs
        // only when every check in the chain passes. Order: lead producer, investment (10 means
        // unanswered), source of fund, at least one project type, language, films produced, genre.
        if (leadProducerAnswer == 3) {
            AbstractBaseActivity.showAlertSnackbar(this, "Please fill mandatory fields");
        } else if (investmentPotential == 10) {
            AbstractBaseActivity.showAlertSnackbar(this, "Please fill mandatory fields");
        } else if (sourceOfFund == 3) {
            AbstractBaseActivity.showAlertSnackbar(this, "Please fill mandatory fields");
        }else if(projectTypes.size() == 0){
            AbstractBaseActivity.showAlertSnackbar(this,"please select atleast one type of project");
        }
         else if (preferedLanguageTextView.getText().toString().equals("")) {
            AbstractBaseActivity.showAlertSnackbar(this, "Please fill mandatory fields");
        } else if (noOfFilmsProducedEditText.getText().toString().equals("")) {
            AbstractBaseActivity.showAlertSnackbar(this, "Please fill mandatory fields");
        } else if (preferredMovieGenreTextView.getText().toString().equals("")) {
            AbstractBaseActivity.showAlertSnackbar(this, "Please fill mandatory fields");
        } else {
            submitForm();
        }

    }


    /**
     * Result of a successful submission. The completion flag is stored at once, and opening the
     * agreement screen is delayed by 1000 ms on the current thread's looper so the snackbar
     * message can be seen; finish then removes this form from the back stack.
     */
    @Override
    public void onResponseSuccess(String message) {
        hideDialog();
        AbstractBaseActivity.showAlertSnackbar(this, message);
        MyDreamMoviePref.setIsFormTwoComplete(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(CoProducerSecondFormActivity.this, SubscriptionAgreementActivity.class));
                finish();
            }
        }, 1000);
    }

    /**
     * Shows the server's message and leaves the form as filled, so the user can correct it and
     * submit again.
     */
    @Override
    public void onResponseFailure(String message) {
        hideDialog();
        AbstractBaseActivity.showAlertSnackbar(this, message);
    }

    /**
     * Hides the progress dialog without showing a message.
     */
    @Override
    public void retrofitError(String e) {
        hideDialog();
    }


    /**
     * Talent search result; this screen only hides the progress dialog.
     */
    @Override
    public void onTalentSearchResponseSuccess(ArrayList<TalentModel> modelArrayList) {
        hideDialog();
    }

    @Override
    public void onTalentPopularSearchResponseSuccess(ArrayList<TalentModel> modelArrayList) {
        hideDialog();
    }

    /**
     * Each language id arrives as a string and is parsed to an int for the picker, so a
     * non-numeric id would throw NumberFormatException. Names are capitalised with
     * StringUtils.capitalize. It then chains to getGenre, which shows the dialog again.
     */
    @Override
    public void onLanguageResponseSuccess(ArrayList<TalentModel> languageResponseModels) {
        hideDialog();
        for (int i = 0; i < languageResponseModels.size(); i++) {
            languageOptions.add(new MultiSelectModel(Integer.parseInt(languageResponseModels.get(i).getId()), StringUtils.capitalize(languageResponseModels.get(i).getName())));
        }
        getGenre();
    }


    /**
     * Project-related callbacks required by the view interfaces; here they only hide the dialog or
     * do nothing.
     */
    @Override
    public void onResponseAllProjectsSuccess(GetAllProjectResponse modelArrayList) {
        hideDialog();
    }

    @Override
    public void onResponseAllProjectsFailure(String eMessage) {
        hideDialog();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void onResponseProjectDetails(com.obveNix.Core.CoProducer.Model.GetAllProjects.Results projectDetails) {

    }


    /**
     * When form two is already submitted, status 0 shows the status text with its layout wording,
     * status 2 shows the rejection message, and both hide the form and the submit button; any
     * other status opens the home screen. When the form is not yet submitted, the form is shown
     * and the language and genre loading starts.
     */
    @Override
    public void onResponseSuccess(CoProducerStatusResponse response) {
        hideDialog();
        if (response.getDetail().getCo_producer_form_2().getSubmitted()) {
            if (response.getDetail().getCo_producer_form_2().getStatus() == 0) {
                primaryFormStatusTextView.setVisibility(View.VISIBLE);
                formScrollView.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
            } else if (response.getDetail().getCo_producer_form_2().getStatus() == 2) {
                primaryFormStatusTextView.setVisibility(View.VISIBLE);
                primaryFormStatusTextView.setText("We are sorry to tell you that your application didn't make it through the selection process.");
                formScrollView.setVisibility(View.GONE);
                submitButton.setVisibility(View.GONE);
            } else {
                startActivity(new Intent(CoProducerSecondFormActivity.this, HomeActivity.class));
            }
        } else {
            primaryFormStatusTextView.setVisibility(View.GONE);
            formScrollView.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            getLanguage();
        }
    }

    @Override
    public void onResponseSuccess(PrimaryFormResponse response) {
        hideDialog();
    }

    /**
     * Last step of the loading chain. Genre ids are already ints, and titles are capitalised per
     * word with capitalizeMotherTongue before being added to genreOptions.
     */
    @Override
    public void onResponseSuccess(GenreModelResponse response) {
        hideDialog();
        for (int i = 0; i < response.getResults().size(); i++) {
            genreOptions.add(new MultiSelectModel(response.getResults().get(i).getId(), capitalizeMotherTongue(response.getResults().get(i).getTitle())));

        }
    }

    /**
     * Required by the view interface; these results need no handling on this screen.
     */
    @Override
    public void onResponseSuccess(FormResponseModel responseModel) {

    }

    @Override
    public void onResponseSuccess(String message, String state) {

    }
}
