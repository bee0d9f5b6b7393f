// Stand-in for Branch's io.branch.referral.ServerResponse (SDK not served here): nothing is sent, so no response is ever built.
package io.branch.referral;

public class ServerResponse {
}
