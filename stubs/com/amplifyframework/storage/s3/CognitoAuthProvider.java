// Stand-in for Amplify's S3 storage plugin (com.amplifyframework:aws-storage-s3), not served here:
// the credentials source the storage service signs its requests with.
package com.amplifyframework.storage.s3;

public interface CognitoAuthProvider {
}
