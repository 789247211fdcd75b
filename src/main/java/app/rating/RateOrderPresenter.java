/*
 * Actions the rating screen forwards to its presenter from input and lifecycle.
 */
package app.rating;

import app.mvp.Presenter;

import java.util.Set;

public interface RateOrderPresenter extends Presenter {
    void refreshOrder();
    void submit(Set set, String str);
    void setRating(int i);
    void resumeTimer();
}
