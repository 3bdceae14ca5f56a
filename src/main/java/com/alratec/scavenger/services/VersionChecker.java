/*
 * Compares a version string against the fixed minimum 1.7.6: a positive result means it is older,
 * zero equal, negative newer.
 */
package com.alratec.scavenger.services;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public class VersionChecker {

    public int getVersionStatus(String version1) {
        DefaultArtifactVersion currentVersion = new DefaultArtifactVersion(version1);
        DefaultArtifactVersion minimunVersion = new DefaultArtifactVersion("1.7.6");
        return minimunVersion.compareTo(currentVersion);
    }

}
