// Stand-in for an R8-renamed type: the input a function.Transformer is applied to.
package input

interface TransformInput
