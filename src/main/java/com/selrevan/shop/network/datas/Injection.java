/*
 * Builds the DataRepository callers use, passing RemoteDataSource.getInstance() into
 * DataRepository.getInstance().
 */
package com.selrevan.shop.network.datas;

public class Injection {
    public static DataRepository provideTasksRepository() {
        return DataRepository.getInstance(RemoteDataSource.getInstance());
    }
}
