// Stand-in for Amplify's S3 storage plugin (com.amplifyframework:aws-storage-s3), not served here:
// a plain storage service bound to one bucket in one region; Factory makes it.
package com.amplifyframework.storage.s3.service;

import android.content.Context;

import com.amazonaws.regions.Region;
import com.amplifyframework.storage.s3.CognitoAuthProvider;

public final class StorageService {
    public final CognitoAuthProvider authProvider;
    public final Context context;
    public final Region region;
    public final String bucketName;

    public StorageService(CognitoAuthProvider authProvider, Context context, Region region, String bucketName) {
        this.authProvider = authProvider;
        this.context = context;
        this.region = region;
        this.bucketName = bucketName;
    }

    /** Makes the storage service for a region and bucket. */
    public interface Factory {
        StorageService create(Context context, Region region, String bucketName);
    }
}
