// Stand-ins for minifier-merged types that app/model/Page and ResultHolder hold as fields only:
// the parser a page was read with and the result data a holder wraps.
package app.model

interface PageParser

interface ResultData
