/*
 * Declares the requests the co-producer screens make, matching CoProducerInteractor without the
 * listener argument. The calls return nothing, and each result reaches the screen later through
 * its CoProducerView callbacks. CoProducerProjectDetailActivity therefore opens a dialog before
 * each call and closes it in those callbacks.
 */
package com.obveNix.Core.CoProducer;

import com.obveNix.Core.CoProducer.Model.MovieCommitmentRequest;
import com.obveNix.Core.CoProducer.Model.OrderRequest;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.PrimaryFormCredentials;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.SecondaryFormCredentials;
import com.obveNix.Core.CoProducer.Model.ShortlistProjectRequest;
import com.obveNix.Core.CoProducer.Model.TransactionModel;

/**
 * Requests of the co-producer screens; each answer comes back through CoProducerView.
 */
public interface CoProducerPresenter {
    void getAllProjects();

    void getCoProducerFormOne();

    void getCoProducerStatus();

    void getFormStatus();

    void getGenre();

    void getOrderId(OrderRequest loginCredentials);

    void getProjectDetails(int id);

    void interestProject(ShortlistProjectRequest interestCredentials);

    void movieCommitment(MovieCommitmentRequest commitmentCredentials);

    void paymentTransaction(TransactionModel loginCredentials);

    void removeInterestProject(int id, int id1);

    void submitCoProducerPrimaryForm(PrimaryFormCredentials formCredentials);

    void submitCoProducerSecondaryForm(SecondaryFormCredentials formCredentials);
}
