// Stand-in for the Facebook SDK ModelManager's task that owns rule-file downloads.
package models;

public class MasterTask {
}
