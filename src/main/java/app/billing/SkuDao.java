package app.billing;

import com.talvirel.methodisthymnbook.billing.SkuModel;

import java.util.List;

/**
 * Data Access Object (DAO) for the sku_table.
 */
public interface SkuDao {

    /**
     * Inserts a [SkuModel] into the table; a conflicting row aborts the insert.
     *
     * @param SkuModel the sku to be inserted.
     */
    Object insert(SkuModel SkuModel, e0.p.d<? super e0.m> continuation);

    /**
     * Selects stored [SkuModel]s
     *
     * @return Flow with the 100 most recent [SkuModel]s
     */
    f0.a.h2.c<List<SkuModel>> getAllSkus();

    /**
     * Deletes all stored [SkuModel]s
     */
    Object deleteAll(e0.p.d<? super e0.m> continuation);
}
