// Stand-in for Amplify's S3 storage plugin (com.amplifyframework:aws-storage-s3), not served here:
// builds the plain storage service for a bucket.
package com.amplifyframework.storage.s3;

import android.content.Context;

import com.amazonaws.regions.Region;
import com.amplifyframework.storage.s3.service.StorageService;

public final class AWSS3StoragePlugin {
    private AWSS3StoragePlugin() {
    }

    /** The storage service for bucketName in region, signed with authProvider's credentials. */
    public static StorageService createStorageService(CognitoAuthProvider authProvider, Context context, Region region, String bucketName) {
        return new StorageService(authProvider, context, region, bucketName);
    }
}
