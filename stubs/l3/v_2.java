// Stand-in for the Facebook SDK's HttpMethod.
package l3;

public enum v_2 {
    GET,
    POST,
    DELETE
}
