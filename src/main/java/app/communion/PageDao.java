/*
 * Declares queries over the extras and communion tables: two observable full lists and one
 * suspending single-row lookup by page.
 */
package app.communion;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PageDao {

    public LiveData<List<ExtraModel>> getExtras();


    public LiveData<List<CommunionModel>> getCommunion();

    Object findCommunionByPage(String page, Continuation<? super CommunionModel> continuation);

}
