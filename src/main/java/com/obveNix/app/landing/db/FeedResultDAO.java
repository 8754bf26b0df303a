/*
 * Interface with no methods, returned by FeedResultDB's abstract accessor.
 */
package com.obveNix.app.landing.db;

public interface FeedResultDAO {
}
