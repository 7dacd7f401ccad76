// Stand-in for the Appodeal SDK's internal purchase request parameters.
package iap

class IapRequestParams
