// Stand-in for the AWS SDK's Region (com.amazonaws:aws-android-sdk-core), not served here: a plain
// named region, such as "ap-south-1".
package com.amazonaws.regions;

public final class Region {
    public final String name;

    public Region(String name) {
        this.name = name;
    }
}
