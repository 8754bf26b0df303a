/*
 * Declares the co-producer network operations: listing projects, loading the form, statuses and
 * genres, fetching one project, adding or removing interest, committing, ordering, paying and
 * submitting the two forms. None of the methods returns a value. Each one takes the listener that
 * later receives its result, so the caller supplies the receiver with every request.
 */
package com.obveNix.Core.CoProducer;

import com.obveNix.Core.CoProducer.Model.MovieCommitmentRequest;
import com.obveNix.Core.CoProducer.Model.OrderRequest;
import com.obveNix.Core.CoProducer.Model.PrimaryForm.PrimaryFormCredentials;
import com.obveNix.Core.CoProducer.Model.SecondaryForm.SecondaryFormCredentials;
import com.obveNix.Core.CoProducer.Model.ShortlistProjectRequest;
import com.obveNix.Core.CoProducer.Model.TransactionModel;

/**
 * Runs the co-producer requests; every answer goes to the given listener.
 */
public interface CoProducerInteractor {
    void getAllProjects(CoProducerListner listener);

    void getCoProducerFormOne(CoProducerListner listener);

    void getCoProducerStatus(CoProducerListner listener);

    void getFormStatus(CoProducerListner listener);

    void getGenre(CoProducerListner listener);

    void getOrderId(OrderRequest request, CoProducerListner listener);

    void getProjectDetails(int id, CoProducerListner listener);

    void interestProject(ShortlistProjectRequest request, CoProducerListner listener);

    void movieCommitment(MovieCommitmentRequest request, CoProducerListner listener);

    void paymentTransaction(TransactionModel request, CoProducerListner listener);

    void removeInterestProject(int id, int contentType, CoProducerListner listener);

    void submitCoProducerPrimaryForm(PrimaryFormCredentials credentials, CoProducerListner listener);

    void submitCoProducerSecondaryForm(SecondaryFormCredentials credentials, CoProducerListner listener);
}
