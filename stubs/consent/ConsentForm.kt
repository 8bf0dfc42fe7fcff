// Stand-in for the User Messaging Platform's ConsentForm (UMP is not served); consent/* only names it.
package consent

interface ConsentForm
