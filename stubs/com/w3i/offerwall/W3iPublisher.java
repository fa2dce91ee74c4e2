// Stand-in for the W3i SDK's publisher type, which the test screen only declares.
package com.w3i.offerwall;

public class W3iPublisher {
}
