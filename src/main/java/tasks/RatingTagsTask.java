/*
 * Extends ApiTask directly and has its own one-method Callback instead of ApiCallbackTask; the
 * answer body is parsed here into RatingTag objects before the callback sees it.
 */
package tasks;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenberel.delivery.client.api.Method;
import com.zenberel.delivery.client.api.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.ApiErrorResponse;
import app.tags.RatingTag;
import task.ApiTask;

/**
 * Loads the rating grounds the user may pick for a rating (GET rating-ground-types?rating=N). The
 * callback gets the grounds of a successful answer, or an empty list when the call failed.
 */
public class RatingTagsTask extends ApiTask {

    public interface Callback {
        void onTagsLoaded(List<RatingTag> tags);
    }

    private final int rating;
    private Callback callback;

    public RatingTagsTask(Context context, int rating) {
        super(context);
        this.rating = rating;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected Request createRequest() {
        Request request = new Request(Method.RATING_REASONS);
        // The rating travels as the query parameter rating, for example rating=3.
        request.addParams("rating", String.valueOf(rating));
        return request;
    }

    @Override
    protected void onResult(ApiErrorResponse errorResponse) {
        if (callback == null || isCancelled()) {
            return;
        }
        // A failed call and a successful answer with no grounds both deliver an empty list, so the
        // callback cannot tell them apart.
        callback.onTagsLoaded(errorResponse.isSuccessful() ? parse(errorResponse.getBody()) : Collections.emptyList());
    }

    private static List<RatingTag> parse(String body) {
        List<RatingTag> tags = new ArrayList<>();
        try {
            // Expects a body like {"rating_ground_types":[{"type":"late","name":"Late"}]}, which
            // yields one RatingTag("late", "Late"); a missing or non-array field yields an empty
            // list.
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            JsonElement list = json.get("rating_ground_types");
            if (list != null && list.isJsonArray()) {
                for (JsonElement element : (JsonArray) list) {
                    JsonObject ground = element.getAsJsonObject();
                    tags.add(new RatingTag(ground.get("type").getAsString(), ground.get("name").getAsString()));
                }
            }
        } catch (RuntimeException e) {
            // Any parse failure, such as a non-object element or a missing type or name, discards
            // the tags collected so far, so the result is all or nothing.
            tags.clear();
        }
        return tags;
    }
}
