/*
 * Connects CoProducerSecondFormActivity's form widgets to its fields, one required lookup per
 * field, and disconnects them on unbind. The bound views are text inputs, radio groups with their
 * individual buttons, check boxes, and screen parts such as the submit button, status text, scroll
 * view, back button and title. Every lookup is required: a missing id or a view of another type
 * fails while the binding is built. The layout and the activity's field declarations must
 * therefore change together. unbind sets each of these fields back to null and can run just once.
 */
package com.obveNix.Core.CoProducer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveNix.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CoProducerSecondFormActivity_ViewBinding implements Unbinder {
    private CoProducerSecondFormActivity target;

    @UiThread
    public CoProducerSecondFormActivity_ViewBinding(CoProducerSecondFormActivity target) {
        // Uses the window's decor view as the search root, so this can only succeed after the
        // activity's content view has been set, since every id below must be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoProducerSecondFormActivity_ViewBinding(CoProducerSecondFormActivity target, View source) {
        this.target = target;

        // The description string only names the field in the error raised when an id is missing or
        // its view has the wrong type.
        target.preferedLanguageTextView = Utils.findRequiredViewAsType(source, R.id.preferedLanguageTextView, "field 'preferedLanguageTextView'", TextInputEditText.class);
        target.productionCompanyEditText = Utils.findRequiredViewAsType(source, R.id.productionCompanyEditText, "field 'productionCompanyEditText'", TextInputEditText.class);
        // The group and both of its buttons are bound, so the activity can read the choice through
        // the group or through either button directly.
        target.workedBeforeRadioGroup = Utils.findRequiredViewAsType(source, R.id.workedBeforeRadioGroup, "field 'workedBeforeRadioGroup'", RadioGroup.class);
        target.workedBeforeYesRadioButton = Utils.findRequiredViewAsType(source, R.id.workedBeforeYesRadioButton, "field 'workedBeforeYesRadioButton'", RadioButton.class);
        target.workedBeforeNoRadioButton = Utils.findRequiredViewAsType(source, R.id.workedBeforeNoRadioButton, "field 'workedBeforeNoRadioButton'", RadioButton.class);
        // Bound as a plain EditText rather than the TextInputEditText used for most other text
        // fields.
        target.otherWorkedBeforeEdittext = Utils.findRequiredViewAsType(source, R.id.otherWorkedBeforeEdittext, "field 'otherWorkedBeforeEdittext'", EditText.class);
        target.awardsWonTextView = Utils.findRequiredViewAsType(source, R.id.awardsWonTextView, "field 'awardsWonTextView'", TextInputEditText.class);
        // The layout id starts with an upper-case N while the field does not; the binding maps one
        // to the other explicitly, so renaming either side means changing this line.
        target.noOfFilmsProducedEditText = Utils.findRequiredViewAsType(source, R.id.NoOfFilmsProducedEditText, "field 'noOfFilmsProducedEditText'", TextInputEditText.class);
        target.summaryOfPreviousWorksEditText = Utils.findRequiredViewAsType(source, R.id.summaryOfPreviousWorksEditText, "field 'summaryOfPreviousWorksEditText'", TextInputEditText.class);
        // Six buttons are bound with this group; unlike the worked-before buttons they are typed
        // AppCompatRadioButton, so the layout's views must be of that type or a subclass.
        target.planningToInvestRadioGroup = Utils.findRequiredViewAsType(source, R.id.planningToInvestRadioGroup, "field 'planningToInvestRadioGroup'", RadioGroup.class);
        target.planningToInvestFirstRadioButton = Utils.findRequiredViewAsType(source, R.id.planningToInvestFirstRadioButton, "field 'planningToInvestFirstRadioButton'", AppCompatRadioButton.class);
        target.planningToInvestSecondRadioButton = Utils.findRequiredViewAsType(source, R.id.planningToInvestSecondRadioButton, "field 'planningToInvestSecondRadioButton'", AppCompatRadioButton.class);
        target.planningToInvestThirdRadioButton = Utils.findRequiredViewAsType(source, R.id.planningToInvestThirdRadioButton, "field 'planningToInvestThirdRadioButton'", AppCompatRadioButton.class);
        target.planningToInvestFourthRadioButton = Utils.findRequiredViewAsType(source, R.id.planningToInvestFourthRadioButton, "field 'planningToInvestFourthRadioButton'", AppCompatRadioButton.class);
        target.planningToInvestFifthRadioButton = Utils.findRequiredViewAsType(source, R.id.planningToInvestFifthRadioButton, "field 'planningToInvestFifthRadioButton'", AppCompatRadioButton.class);
        target.planningToInvestSixthRadioButton = Utils.findRequiredViewAsType(source, R.id.planningToInvestSixthRadioButton, "field 'planningToInvestSixthRadioButton'", AppCompatRadioButton.class);
        target.sourceOfFundRadioGroup = Utils.findRequiredViewAsType(source, R.id.sourceOfFundRadioGroup, "field 'sourceOfFundRadioGroup'", RadioGroup.class);
        target.personalFundRadioButton = Utils.findRequiredViewAsType(source, R.id.personalFundRadioButton, "field 'personalFundRadioButton'", AppCompatRadioButton.class);
        // The field name matches its id exactly, underscore included. Every lookup here pairs a
        // field with the id of the same name, except noOfFilmsProducedEditText and title.
        target.family_fundRadioButton = Utils.findRequiredViewAsType(source, R.id.family_fundRadioButton, "field 'family_fundRadioButton'", AppCompatRadioButton.class);
        target.wantToBeLeadProducerRadioGroup = Utils.findRequiredViewAsType(source, R.id.wantToBeLeadProducerRadioGroup, "field 'wantToBeLeadProducerRadioGroup'", RadioGroup.class);
        target.wantToBeLeadProducerYesRadioButton = Utils.findRequiredViewAsType(source, R.id.wantToBeLeadProducerYesRadioButton, "field 'wantToBeLeadProducerYesRadioButton'", AppCompatRadioButton.class);
        target.wantToBeLeadProducerNoRadioButton = Utils.findRequiredViewAsType(source, R.id.wantToBeLeadProducerNoRadioButton, "field 'wantToBeLeadProducerNoRadioButton'", AppCompatRadioButton.class);
        // The three check boxes are bound singly with no group, so each holds its own checked
        // state.
        target.featureFilmCheckBox = Utils.findRequiredViewAsType(source, R.id.featureFilmCheckBox, "field 'featureFilmCheckBox'", AppCompatCheckBox.class);
        target.webSeriesCheckBox = Utils.findRequiredViewAsType(source, R.id.webSeriesCheckBox, "field 'webSeriesCheckBox'", AppCompatCheckBox.class);
        target.shortFilmCheckBox = Utils.findRequiredViewAsType(source, R.id.shortFilmCheckBox, "field 'shortFilmCheckBox'", AppCompatCheckBox.class);
        // Same shape as the worked-before question: a group, yes and no buttons, and a separate
        // free-text field bound after them.
        target.partOfAnyGroupProducersRadioGroup = Utils.findRequiredViewAsType(source, R.id.partOfAnyGroupProducersRadioGroup, "field 'partOfAnyGroupProducersRadioGroup'", RadioGroup.class);
        target.partOfAnyGroupProducersYesRadioButton = Utils.findRequiredViewAsType(source, R.id.partOfAnyGroupProducersYesRadioButton, "field 'partOfAnyGroupProducersYesRadioButton'", AppCompatRadioButton.class);
        target.partOfAnyGroupProducersNoRadioButton = Utils.findRequiredViewAsType(source, R.id.partOfAnyGroupProducersNoRadioButton, "field 'partOfAnyGroupProducersNoRadioButton'", AppCompatRadioButton.class);
        target.partOfAnyGroupProducersOtherEdittext = Utils.findRequiredViewAsType(source, R.id.partOfAnyGroupProducersOtherEdittext, "field 'partOfAnyGroupProducersOtherEdittext'", EditText.class);
        // Preferred genre is bound as an AppCompatTextView rather than an input field, unlike most
        // of the other answers.
        target.preferredMovieGenreTextView = Utils.findRequiredViewAsType(source, R.id.preferredMovieGenreTextView, "field 'preferredMovieGenreTextView'", AppCompatTextView.class);
        target.briefNoteEdittext = Utils.findRequiredViewAsType(source, R.id.briefNoteEdittext, "field 'briefNoteEdittext'", EditText.class);
        // This is the only TextInputLayout bound; the other text inputs are reached only through
        // their edit-text views.
        target.layoutSummaryOfPreviousWorks = Utils.findRequiredViewAsType(source, R.id.layoutSummaryOfPreviousWorks, "field 'layoutSummaryOfPreviousWorks'", TextInputLayout.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", AppCompatButton.class);
        target.primaryFormStatusTextView = Utils.findRequiredViewAsType(source, R.id.primaryFormStatusTextView, "field 'primaryFormStatusTextView'", AppCompatTextView.class);
        // ScrollView, AppCompatButton and ImageView are the exact types cast to here, so replacing
        // a layout widget with an unrelated class makes its lookup fail.
        target.formScrollView = Utils.findRequiredViewAsType(source, R.id.formScrollView, "field 'formScrollView'", ScrollView.class);
        target.leadProducerInfoIcon = Utils.findRequiredViewAsType(source, R.id.leadProducerInfoIcon, "field 'leadProducerInfoIcon'", ImageView.class);
        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageView.class);
        // The field name differs from its id, tv_title_appbar, so a search of the layout by the
        // field name won't find this view.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_appbar, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after the stored target is nulled.
        CoProducerSecondFormActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target first is what makes a second unbind throw above.
        this.target = null;

        // After this point each of these fields in the activity is null, so the activity must not
        // touch them again.
        target.preferedLanguageTextView = null;
        target.productionCompanyEditText = null;
        target.workedBeforeRadioGroup = null;
        target.workedBeforeYesRadioButton = null;
        target.workedBeforeNoRadioButton = null;
        target.otherWorkedBeforeEdittext = null;
        target.awardsWonTextView = null;
        target.noOfFilmsProducedEditText = null;
        target.summaryOfPreviousWorksEditText = null;
        target.planningToInvestRadioGroup = null;
        target.planningToInvestFirstRadioButton = null;
        target.planningToInvestSecondRadioButton = null;
        target.planningToInvestThirdRadioButton = null;
        target.planningToInvestFourthRadioButton = null;
        target.planningToInvestFifthRadioButton = null;
        target.planningToInvestSixthRadioButton = null;
        target.sourceOfFundRadioGroup = null;
        target.personalFundRadioButton = null;
        target.family_fundRadioButton = null;
        target.wantToBeLeadProducerRadioGroup = null;
        target.wantToBeLeadProducerYesRadioButton = null;
        target.wantToBeLeadProducerNoRadioButton = null;
        target.featureFilmCheckBox = null;
        target.webSeriesCheckBox = null;
        target.shortFilmCheckBox = null;
        target.partOfAnyGroupProducersRadioGroup = null;
        target.partOfAnyGroupProducersYesRadioButton = null;
        target.partOfAnyGroupProducersNoRadioButton = null;
        target.partOfAnyGroupProducersOtherEdittext = null;
        target.preferredMovieGenreTextView = null;
        target.briefNoteEdittext = null;
        target.layoutSummaryOfPreviousWorks = null;
        target.submitButton = null;
        target.primaryFormStatusTextView = null;
        target.formScrollView = null;
        target.leadProducerInfoIcon = null;
        target.backButton = null;
        target.title = null;
    }
}
