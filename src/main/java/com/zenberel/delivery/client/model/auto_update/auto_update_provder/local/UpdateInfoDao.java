/*
 * Declares the stored update info operations: insert one record, delete every record, and read one
 * back.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local;

public interface UpdateInfoDao {

    void insert(UpdateInfo updateInfo);

    void deleteAll();

    UpdateInfo getUpdateInfo();
}
