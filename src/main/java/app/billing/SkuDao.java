package app.billing;

import com.talvirel.methodisthymnbook.billing.SkuModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Data Access Object (DAO) for the sku_table.
 */
public interface SkuDao {

    /**
     * Inserts a [SkuModel] into the table; a conflicting row aborts the insert.
     *
     * @param SkuModel the sku to be inserted.
     */
    Object insert(SkuModel SkuModel, Continuation<? super Unit> continuation);

    /**
     * Selects stored [SkuModel]s
     *
     * @return Flow with the 100 most recent [SkuModel]s
     */
    Flow<List<SkuModel>> getAllSkus();

    /**
     * Deletes all stored [SkuModel]s
     */
    Object deleteAll(Continuation<? super Unit> continuation);
}
