/*
 * Drives one project's screen through a chain of asynchronous steps that share state in fields.
 * loadProject requests the details, and onResponseProjectDetails stores them in project and fills
 * every view. The commit button validates the amount and boxes against project before sending
 * movieCommitment. onResponseSuccess(message, key) then moves the flow on by key, and orderId
 * links the order to Razorpay's later onPaymentSuccess. Each request opens the dialog and its
 * callback closes it, which is why onResponseSuccess closes the dialog before it reopens it for
 * the next step.
 */
package com.obveNix.Core.CoProducer;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.Cast;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.Expenses_list;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.GetAllProjectResponse;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.Genre;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.Producers;
import com.obveNix.Core.CoProducer.Model.GetAllProjects.Results;
import com.obveNix.Core.CoProducer.Model.MovieCommitmentRequest;
import com.obveNix.Core.CoProducer.Model.OrderRequest;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.FormResponseModel;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.PrimaryFormResponse;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.GenreModelResponse;
import com.obveNix.Core.CoProducer.Model.Status.CoProducerStatusResponse;
import com.obveNix.Core.CoProducer.Model.TransactionModel;
import com.obveNix.R;
import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.helper.AbstractBaseActivity;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.util.ArrayList;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import timber.log.Timber;

/**
 * A project's detail (extra "id"): its data, producers, cast and crew, expenses, and a commitment:
 * the amount within the project's limits with the risk and terms boxes ticked is committed
 * (movieCommitment), an order is made for it (getOrderId) and paid in Checkout, and the payment is
 * reported (paymentTransaction).
 */
public class CoProducerProjectDetailActivity extends AbstractBaseActivity implements CoProducerView, PaymentResultWithDataListener {

    /**
     * Log tag used when Checkout cannot be opened.
     */
    private static final String TAG = "CoProducerProjectDetail";
    /**
     * Key id handed to Checkout in startPayment.
     */
    private final String RAZORPAYKEYID = "YOUR_RAZORPAY_KEY_ID";

    @BindView(R.id.projectDetailCoverImageView)
    ImageView projectDetailCoverImageView;
    @BindView(R.id.projectDetailImageView)
    ImageView projectDetailImageView;
    @BindView(R.id.projectDetailTitleTextView)
    AppCompatTextView projectDetailTitleTextView;
    @BindView(R.id.projectDetailGenreTextView)
    AppCompatTextView projectDetailGenreTextView;
    @BindView(R.id.projectDetailSynopsisTextView)
    AppCompatTextView projectDetailSynopsisTextView;
    @BindView(R.id.projectDetailSynopsisDetailTextView)
    AppCompatTextView projectDetailSynopsisDetailTextView;
    @BindView(R.id.projectDetailReadMoreTextView)
    AppCompatTextView projectDetailReadMoreTextView;
    @BindView(R.id.projectDetailAmountRaisedTextView)
    AppCompatTextView projectDetailAmountRaisedTextView;
    @BindView(R.id.projectDetailTargetPriceTextView)
    AppCompatTextView projectDetailTargetPriceTextView;
    @BindView(R.id.projectDetailProgressBar)
    ProgressBar projectDetailProgressBar;
    @BindView(R.id.projectDetailProfileImageView1)
    CircularImageView projectDetailProfileImageView1;
    @BindView(R.id.projectDetailProfileImageView2)
    CircularImageView projectDetailProfileImageView2;
    @BindView(R.id.projectDetailProfileImageView3)
    CircularImageView projectDetailProfileImageView3;
    @BindView(R.id.projectDetailRasiedTextView)
    AppCompatTextView projectDetailRasiedTextView;
    @BindView(R.id.projectDetailLeadProducerTextView)
    AppCompatTextView projectDetailLeadProducerTextView;
    @BindView(R.id.projectDetailLeadProducerRecyclerView)
    RecyclerView projectDetailLeadProducerRecyclerView;
    @BindView(R.id.projectDetailCastAndCrewProducerTextView)
    AppCompatTextView projectDetailCastAndCrewProducerTextView;
    @BindView(R.id.projectDetailCastAndCrewRecyclerView)
    RecyclerView projectDetailCastAndCrewRecyclerView;
    @BindView(R.id.projectDetailBudgetPriceTextView)
    AppCompatTextView projectDetailBudgetPriceTextView;
    @BindView(R.id.projectDetailROIPriceTextView)
    AppCompatTextView projectDetailROIPriceTextView;
    @BindView(R.id.projectDetailExpensesSplitTextView)
    AppCompatTextView projectDetailExpensesSplitTextView;
    @BindView(R.id.projectDetailExpensesCardView)
    CardView projectDetailExpensesCardView;
    @BindView(R.id.projectDetailExpensesRecyclerView)
    RecyclerView projectDetailExpensesRecyclerView;
    @BindView(R.id.projectDetailInvestProjectDetailTextView)
    AppCompatTextView projectDetailInvestProjectDetailTextView;
    @BindView(R.id.projectDetailAmountInvestmentMinimumTextView)
    AppCompatTextView projectDetailAmountInvestmentMinimumTextView;
    @BindView(R.id.projectDetailAmountInvestmentMaximumTextView)
    AppCompatTextView projectDetailAmountInvestmentMaximumTextView;
    @BindView(R.id.projectDetailInvestProjectAmountEditText)
    AppCompatEditText projectDetailInvestProjectAmountEditText;
    @BindView(R.id.projectDetailCommitVisibleInvestorsCheckBox)
    AppCompatCheckBox projectDetailCommitVisibleInvestorsCheckBox;
    @BindView(R.id.projectDetailRiskInvestorsCheckBox)
    AppCompatCheckBox projectDetailRiskInvestorsCheckBox;
    @BindView(R.id.projectDetailTermsAndConditionsCheckBox)
    AppCompatCheckBox projectDetailTermsAndConditionsCheckBox;
    @BindView(R.id.projectDetailCommitNowTextView)
    TextView projectDetailCommitNowTextView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.backImageView)
    ImageView backImageView;

    /**
     * Created in initContent; every request on this screen goes through it.
     */
    CoProducerPresenter presenter;
    /**
     * Read from the "id" extra, or 0 when it is absent; used for the details, commitment and order
     * requests.
     */
    int projectId;
    /**
     * Null until the details arrive; commit does nothing while it is null, and startPayment reads
     * its title.
     */
    Results project;
    /**
     * The order id from the last getOrderId answer, kept so onPaymentSuccess can report the
     * payment against it.
     */
    String orderId;

    @Override
    protected void initContent() {
        presenter = new CoProducerPresenterImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_producer_project_detail);
        ButterKnife.bind(this);
        projectId = getIntent().getIntExtra("id", 0);
        backImageView.setOnClickListener(this);
        projectDetailReadMoreTextView.setOnClickListener(this);
        projectDetailCommitNowTextView.setOnClickListener(this);
        // Producers and cast scroll sideways; expenses use a vertical list.
        projectDetailLeadProducerRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        projectDetailCastAndCrewRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        projectDetailExpensesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Preloads Checkout's resources ahead of startPayment.
        Checkout.preload(getApplicationContext());
        loadProject();
    }

    /**
     * Also called after a payment so the raised figures are fetched again; with no network only a
     * snackbar appears and the old data stays.
     */
    private void loadProject() {
        if (isNetworkAvailable()) {
            showDialog();
            presenter.getProjectDetails(projectId);
        } else {
            showAlertSnackbar(this, getString(R.string.no_internet));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImageView:
                onBackPressed();
                break;
            case R.id.projectDetailReadMoreTextView:
                // Toggles the full description: a visible one is hidden and the label returns to
                // project_read_more, otherwise it is shown and the label becomes
                // project_read_less.
                boolean open = projectDetailSynopsisDetailTextView.getVisibility() == View.VISIBLE;
                projectDetailSynopsisDetailTextView.setVisibility(open ? View.GONE : View.VISIBLE);
                projectDetailReadMoreTextView.setText(open ? R.string.project_read_more : R.string.project_read_less);
                break;
            case R.id.projectDetailCommitNowTextView:
                commit();
                break;
        }
    }

    /**
     * The amount must be a whole number within the project's minimum and maximum, and the risk and
     * terms boxes must be ticked; the visibility box only says whether other investors see it.
     */
    private void commit() {
        // Taps made before the details load are ignored, because the limits come from project.
        if (project == null) return;
        // getText can return null, so that case is treated as empty text.
        String text = projectDetailInvestProjectAmountEditText.getText() == null ? "" : projectDetailInvestProjectAmountEditText.getText().toString().trim();
        long amount;
        try {
            // Empty text, decimals or numbers beyond the long range throw here and end with the
            // enter-amount message; "1500.50", for example, is rejected.
            amount = Long.parseLong(text);
        } catch (NumberFormatException e) {
            showAlertSnackbar(this, getString(R.string.project_enter_amount));
            return;
        }
        // A null limit switches off that side of the check. With a minimum of 5000 and a maximum
        // of 100000, 2500 fails the first test and 150000 fails the second; the message prints 0
        // for a missing limit.
        if ((project.getAmount_investment_minimum() != null && amount < project.getAmount_investment_minimum())
                || (project.getAmount_investment_maximum() != null && amount > project.getAmount_investment_maximum())) {
            showAlertSnackbar(this, getString(R.string.project_amount_limits, value(project.getAmount_investment_minimum()), value(project.getAmount_investment_maximum())));
        } else if (!projectDetailRiskInvestorsCheckBox.isChecked() || !projectDetailTermsAndConditionsCheckBox.isChecked()) {
            showAlertSnackbar(this, getString(R.string.project_accept_risk_terms));
        } else if (isNetworkAvailable()) {
            hideKeyboard();
            showDialog();
            // The visibility box is sent as ticked or not; the answer comes back with the key
            // "commitment".
            presenter.movieCommitment(new MovieCommitmentRequest(projectId, amount, projectDetailCommitVisibleInvestorsCheckBox.isChecked()));
        }
    }

    private void startPayment(String razorpayOrderId) {
        // Stored because onPaymentSuccess reads the order id from this field.
        orderId = razorpayOrderId;
        Checkout co = new Checkout();
        co.setKeyID(RAZORPAYKEYID);
        co.setImage(R.mipmap.ic_dk);
        // If put or open throws, the error is only logged; the dialog is already closed and no
        // message is shown.
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", project.getTitle());
            options.put("order_id", razorpayOrderId);
            options.put("theme.color", "#ed195b");
            options.put("prefill.email", MyDreamMoviePref.getUserEmail());
            options.put("prefill.contact", MyDreamMoviePref.getUserPhoneNumber());
            co.open(this, options);
        } catch (Exception e) {
            Timber.tag(TAG).e("Error in starting Razorpay Checkout");
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        if (isNetworkAvailable()) {
            showDialog();
            // With no PaymentData, no signature is sent; the answer comes back with the key
            // "payment".
            presenter.paymentTransaction(new TransactionModel(orderId, paymentId, paymentData == null ? null : paymentData.getSignature()));
        }
    }

    @Override
    public void onPaymentError(int code, String description, PaymentData paymentData) {
        // Uses the app's own text when Checkout gives no description.
        showAlertSnackbar(this, TextUtils.isEmpty(description) ? getString(R.string.payment_failed) : description);
    }

    @Override
    public void onResponseProjectDetails(Results results) {
        hideDialog();
        // Stored before the views are filled so that commit and startPayment can use it.
        project = results;
        projectDetailTitleTextView.setText(results.getTitle());
        StringBuilder genres = new StringBuilder();
        if (results.getGenre() != null) {
            // Genre titles are joined with commas, so Drama and Comedy give "Drama, Comedy"; a
            // null list leaves the text empty.
            for (Genre genre : results.getGenre()) {
                if (genres.length() > 0) genres.append(", ");
                genres.append(genre.getTitle());
            }
        }
        projectDetailGenreTextView.setText(genres.toString());
        projectDetailSynopsisTextView.setText(results.getPitch());
        projectDetailSynopsisDetailTextView.setText(results.getDescription());
        // Each load collapses the description again, so a reload after payment resets the
        // read-more state.
        projectDetailSynopsisDetailTextView.setVisibility(View.GONE);
        projectDetailReadMoreTextView.setText(R.string.project_read_more);
        projectDetailAmountRaisedTextView.setText(getString(R.string.project_rupees, value(results.getAmount_raised())));
        projectDetailTargetPriceTextView.setText(getString(R.string.project_rupees, value(results.getAmount_target())));
        // The bar and the label share percent, which is capped at 100.
        projectDetailProgressBar.setProgress(percent(results));
        projectDetailRasiedTextView.setText(getString(R.string.project_raised_percent, percent(results)));
        // The budget line shows the target amount, the same value as the target above.
        projectDetailBudgetPriceTextView.setText(getString(R.string.project_rupees, value(results.getAmount_target())));
        projectDetailROIPriceTextView.setText(getString(R.string.project_rupees, value(results.getAmount_expected_return())));
        projectDetailAmountInvestmentMinimumTextView.setText(getString(R.string.project_rupees, value(results.getAmount_investment_minimum())));
        projectDetailAmountInvestmentMaximumTextView.setText(getString(R.string.project_rupees, value(results.getAmount_investment_maximum())));
        // The first image's large thumbnail fills both the cover and the poster; with no images,
        // both keep what they showed before.
        if (results.getImages() != null && !results.getImages().isEmpty()) {
            Glide.with(this).load(results.getImages().get(0).getImage_large_thumbnail()).placeholder(R.drawable.place_holder).into(projectDetailCoverImageView);
            Glide.with(this).load(results.getImages().get(0).getImage_large_thumbnail()).placeholder(R.drawable.place_holder).into(projectDetailImageView);
        }

        // Copied into a fresh list so the adapter and the avatars below always get a non-null
        // list, even when the server sends none.
        ArrayList<Producers> producers = results.getProducers() == null ? new ArrayList<>() : new ArrayList<>(results.getProducers());
        projectDetailLeadProducerTextView.setVisibility(producers.isEmpty() ? View.GONE : View.VISIBLE);
        projectDetailLeadProducerRecyclerView.setAdapter(new CoProducerProjectLeadProducerAdapter(this, producers));
        // Up to three producer pictures fill the avatars; with two producers, the first two show
        // and the third is hidden.
        CircularImageView[] investors = {projectDetailProfileImageView1, projectDetailProfileImageView2, projectDetailProfileImageView3};
        for (int i = 0; i < investors.length; i++) {
            if (i < producers.size()) {
                investors[i].setVisibility(View.VISIBLE);
                Glide.with(this).load(producers.get(i).getProfile_pic_url()).placeholder(R.drawable.place_holder).into(investors[i]);
            } else {
                investors[i].setVisibility(View.GONE);
            }
        }

        // Cast first, then crew, merged into one list for a single adapter; either part may be
        // missing.
        ArrayList<Cast> castAndCrew = new ArrayList<>();
        if (results.getCast() != null) castAndCrew.addAll(results.getCast());
        if (results.getCrew() != null) castAndCrew.addAll(results.getCrew());
        projectDetailCastAndCrewProducerTextView.setVisibility(castAndCrew.isEmpty() ? View.GONE : View.VISIBLE);
        projectDetailCastAndCrewRecyclerView.setAdapter(new CoProducerProjectMemberAdapter(this, castAndCrew));

        ArrayList<Expenses_list> expenses = new ArrayList<>();
        if (results.getExpenses() != null && results.getExpenses().getExpenses_list() != null) {
            expenses.addAll(results.getExpenses().getExpenses_list());
        }
        // One colour per expense, with the hue stepping by 67 degrees: 0, 67, 134, 201, 268, 335,
        // then 42 for the seventh, at fixed saturation and brightness.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < expenses.size(); i++) {
            colors.add(Color.HSVToColor(new float[]{(i * 67) % 360, 0.7f, 0.9f}));
        }
        // The card and its heading are hidden together when there are no expenses.
        projectDetailExpensesCardView.setVisibility(expenses.isEmpty() ? View.GONE : View.VISIBLE);
        projectDetailExpensesSplitTextView.setVisibility(expenses.isEmpty() ? View.GONE : View.VISIBLE);
        projectDetailExpensesRecyclerView.setAdapter(new CoProducerProjectPieChartAdapter(this, expenses, colors));
    }

    /**
     * Treats a missing amount as 0 for both display and arithmetic.
     */
    private static int value(Integer amount) {
        return amount == null ? 0 : amount;
    }

    private static int percent(Results results) {
        // A missing or zero target gives 0, which avoids division by zero.
        if (value(results.getAmount_target()) == 0) return 0;
        // Computed in long because 100 times a raised amount of 30000000 already exceeds the int
        // range. The result is floored and capped: 250000 raised of 1000000 gives 25, and 1200000
        // raised gives 100.
        return (int) Math.min(100, 100L * value(results.getAmount_raised()) / results.getAmount_target());
    }

    @Override
    public void onResponseSuccess(String message, String key) {
        hideDialog();
        // The key picks the next step; the dialog closes first and reopens when another request
        // follows. Answers with the keys interest and removeInterest are not acted on here.
        switch (key) {
            case "commitment":
                showDialog();
                presenter.getOrderId(new OrderRequest(projectId));
                break;
            case "order":
                // For this key, the message is the order id from getOrderId.
                startPayment(message);
                break;
            case "payment":
                showAlertSnackbar(this, message);
                projectDetailInvestProjectAmountEditText.setText("");
                // The amount is cleared and the project reloaded so the raised figures are fetched
                // again.
                loadProject();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponseFailure(String errorMessage) {
        hideDialog();
        showAlertSnackbar(this, errorMessage);
    }

    @Override
    public void retrofitError(String errorResponse) {
        // Only closes the dialog; no message is shown for this error.
        hideDialog();
    }

    @Override
    public void showProgress(String message) {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * These remaining callbacks only close the dialog; this screen shows nothing for these
     * answers.
     */
    @Override
    public void onResponseSuccess(GenreModelResponse genreModelResponse) {
        hideDialog();
    }

    @Override
    public void onResponseSuccess(PrimaryFormResponse formResponseModel) {
        hideDialog();
    }

    @Override
    public void onResponseSuccess(FormResponseModel formResponseModel) {
        hideDialog();
    }

    @Override
    public void onResponseSuccess(String successMessage) {
        hideDialog();
    }

    @Override
    public void onResponseSuccess(CoProducerStatusResponse coProducerStatusResponse) {
        hideDialog();
    }

    @Override
    public void onResponseAllProjectsSuccess(GetAllProjectResponse getAllProjectResponse) {
        hideDialog();
    }

    @Override
    public void onResponseAllProjectsFailure(String errorResponse) {
        hideDialog();
    }
}
