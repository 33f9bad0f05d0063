/*
 * Immutable job entry that pairs an id with a job name; only the name has a getter.
 */
package com.fenrofen.clothhallapp.model;

//店员职务(店长、导购、设计师)
public class StoreJob {
    private int id;
    private String jobName;

    public StoreJob(int id, String jobName) {
        this.id = id;
        this.jobName = jobName;
    }

    public String getJobName() {
        return jobName;
    }
}
