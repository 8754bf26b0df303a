/*
 * Abstract class whose single member returns a FeedResultDAO for subclasses.
 */
package com.obveNix.app.landing.db;

public abstract class FeedResultDB {

    public abstract FeedResultDAO feedResultDAO();
}
